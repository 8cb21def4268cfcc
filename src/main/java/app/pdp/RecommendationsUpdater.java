/*
 * Turns a list of products and a bookmark map into product states and stores them in the view
 * model's PDP state under a recommendation key. The key type depends on variant: NostoMostBought
 * for 0, NostoRelatedProducts for 1, and RelatedCategory for any other value. invoke and
 * invokeWith copy the captured view model and config into a new instance that takes the same
 * branch, set its products and bookmarks, and run invokeSuspend, which finishes without
 * suspending. Each branch writes through a compare-and-set loop on uiState, so a concurrent state
 * change triggers a rebuild and retry.
 */
package app.pdp;

import com.dorravex.android.ui.pdp.ModularProductViewModel;
import com.dorravex.model.api.product.Product;
import com.dorravex.model.config.ModuleType;
import com.dorravex.model.config.RecommendationTypes;
import com.dorravex.model.shared.product.ProductVariationState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import app.coroutines.ArityContinuation;
import app.functional.TriFunction;
import app.plp.ProductStateMapper;
import app.results.Results;
import app.util.collections.CollectionUtils;
import app.util.collections.MapUtilsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RecommendationsUpdater
  extends ArityContinuation
  implements TriFunction
{
  /**
   * Per-call input set by invokeWith; it is iterated on every loop pass, so a retry maps each
   * product again.
   */
  public List products;
  /**
   * Only presence counts: a product is bookmarked when its id maps to a non-null value.
   */
  public HashMap bookmarks;
  // 0: most bought, 1: related products, otherwise: related category.
  public final int variant;
  public final ModularProductViewModel viewModel;
  public final ProductRecommendationTypes moduleConfig;

  @Override
  public final Object invokeSuspend(Object result)
  {
    int variant = this.variant;
    ProductRecommendationTypes moduleConfig = this.moduleConfig;
    ModularProductViewModel viewModel = this.viewModel;
    // The three branches differ only in the RecommendationTypes value of the key; every other step
    // is identical, so a change to the mapping has to be made in each branch.
    switch (variant)
    {
      case 0:
      {
        Results.throwOnFailure(result);
        List products = (List) this.products;
        HashMap bookmarks = this.bookmarks;
        MutableStateFlow uiState = viewModel.uiState;
        Object oldValue;
        PdpState current;
        Map recommendedLists;
        ProductRecommendationTypes key;
        ArrayList productStates;
        do
        {
          Object value;
          oldValue = value = uiState.getValue();
          current = (PdpState) value;
          recommendedLists = current.recommendedListState;
          // Built from the module uuid and type alone, with no category names, unlike the Category
          // updater's key.
          key = new ProductRecommendationTypes(moduleConfig.uuid, RecommendationTypes.NostoMostBought, null, moduleConfig.moduleType, null, null, 52);
          Iterable iterable = (Iterable) products;
          // Initial capacity comes from collectionSizeOrDefault, with 10 as its default argument.
          // For example, with products A and B and bookmarks holding only A's id, the list holds A
          // bookmarked and B not, in input order.
          productStates = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
          for (Product product : (Iterable<Product>) iterable)
          {
            ProductStateMapper mapper = viewModel.productStateMapper;
            boolean bookmarked = bookmarks.get(product.getId()) != null;
            // Read from readOnlyUiState for every product, so each product uses whichever
            // variation is selected at that moment; with no selection, quantityStateFor receives
            // null.
            ProductVariationState selectedVariation = ((PdpState) viewModel.readOnlyUiState.getValue()).selectedVariation;
            productStates.add(ProductStateMapper.createProductState$default(mapper, product, bookmarked,
                viewModel.quantityStateFor(product, selectedVariation != null ? selectedVariation.getId() : null), null, false, null, 504));
          }
        }
        // compareAndSet writes only if uiState still holds oldValue; on a mismatch the loop reads
        // again and rebuilds the key and all product states. The new map goes in the
        // recommendedListState slot, and the remaining arguments are null or false.
        while (!uiState.compareAndSet(oldValue,
            PdpState.copy$default(current, null, null, null, null, null, null, MapUtilsKt.plus(recommendedLists, new Pair<>(key, productStates)), null,
            null, null, null, null, null, false, null, null, null, null, null, null, 4194047)));
        return Unit.INSTANCE;
      }
      case 1:
      {
        Results.throwOnFailure(result);
        List products = (List) this.products;
        HashMap bookmarks = this.bookmarks;
        MutableStateFlow uiState = viewModel.uiState;
        Object oldValue;
        PdpState current;
        Map recommendedLists;
        ProductRecommendationTypes key;
        ArrayList productStates;
        do
        {
          Object value;
          oldValue = value = uiState.getValue();
          current = (PdpState) value;
          recommendedLists = current.recommendedListState;
          // Same steps as the NostoMostBought branch; only this key type differs.
          RecommendationTypes type = RecommendationTypes.NostoRelatedProducts;
          ModuleType moduleType = moduleConfig.moduleType;
          String uuid = moduleConfig.uuid;
          key = new ProductRecommendationTypes(uuid, type, null, moduleType, null, null, 52);
          Iterable iterable = (Iterable) products;
          productStates = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
          for (Product product : (Iterable<Product>) iterable)
          {
            ProductStateMapper mapper = viewModel.productStateMapper;
            boolean bookmarked = bookmarks.get(product.getId()) != null;
            ProductVariationState selectedVariation = ((PdpState) viewModel.readOnlyUiState.getValue()).selectedVariation;
            productStates.add(ProductStateMapper.createProductState$default(mapper, product, bookmarked,
                viewModel.quantityStateFor(product, selectedVariation != null ? selectedVariation.getId() : null), null, false, null, 504));
          }
        }
        while (!uiState.compareAndSet(oldValue,
            PdpState.copy$default(current, null, null, null, null, null, null, MapUtilsKt.plus(recommendedLists, new Pair<>(key, productStates)), null,
            null, null, null, null, null, false, null, null, null, null, null, null, 4194047)));
        return Unit.INSTANCE;
      }
      default:
      {
        Results.throwOnFailure(result);
        List products = (List) this.products;
        HashMap bookmarks = this.bookmarks;
        MutableStateFlow uiState = viewModel.uiState;
        Object oldValue;
        PdpState current;
        Map recommendedLists;
        ProductRecommendationTypes key;
        ArrayList productStates;
        do
        {
          Object value;
          oldValue = value = uiState.getValue();
          current = (PdpState) value;
          recommendedLists = current.recommendedListState;
          // Same steps as the other branches; this key type is used for any variant other than 0
          // and 1.
          RecommendationTypes type = RecommendationTypes.RelatedCategory;
          ModuleType moduleType = moduleConfig.moduleType;
          String uuid = moduleConfig.uuid;
          key = new ProductRecommendationTypes(uuid, type, null, moduleType, null, null, 52);
          Iterable iterable = (Iterable) products;
          productStates = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
          for (Product product : (Iterable<Product>) iterable)
          {
            ProductStateMapper mapper = viewModel.productStateMapper;
            boolean bookmarked = bookmarks.get(product.getId()) != null;
            ProductVariationState selectedVariation = ((PdpState) viewModel.readOnlyUiState.getValue()).selectedVariation;
            productStates.add(ProductStateMapper.createProductState$default(mapper, product, bookmarked,
                viewModel.quantityStateFor(product, selectedVariation != null ? selectedVariation.getId() : null), null, false, null, 504));
          }
        }
        while (!uiState.compareAndSet(oldValue,
            PdpState.copy$default(current, null, null, null, null, null, null, MapUtilsKt.plus(recommendedLists, new Pair<>(key, productStates)), null,
            null, null, null, null, null, false, null, null, null, null, null, null, 4194047)));
        return Unit.INSTANCE;
      }
    }
  }

  @Override
  public final Object invoke(Object products, Object bookmarks, Object completion)
  {
    // All three cases make the same call, because invokeWith performs the variant dispatch.
    switch (variant)
    {
      case 0:
        return invokeWith((List) products, (HashMap) bookmarks, (Continuation) completion);
      case 1:
        return invokeWith((List) products, (HashMap) bookmarks, (Continuation) completion);
      default:
        return invokeWith((List) products, (HashMap) bookmarks, (Continuation) completion);
    }
  }

  /**
   * Builds a per-call instance so inputs are not stored on the shared updater; any variant other
   * than 0 or 1 is recreated as 2, which takes the same default branch.
   */
  public final Object invokeWith(List products, HashMap bookmarks, Continuation completion)
  {
    int variant = this.variant;
    ModularProductViewModel viewModel = this.viewModel;
    ProductRecommendationTypes moduleConfig = this.moduleConfig;
    switch (variant)
    {
      case 0:
      {
        RecommendationsUpdater local = new RecommendationsUpdater(viewModel, moduleConfig, completion, 0);
        local.products = (List) products;
        local.bookmarks = bookmarks;
        return local.invokeSuspend(Unit.INSTANCE);
      }
      case 1:
      {
        RecommendationsUpdater local = new RecommendationsUpdater(viewModel, moduleConfig, completion, 1);
        local.products = (List) products;
        local.bookmarks = bookmarks;
        return local.invokeSuspend(Unit.INSTANCE);
      }
      default:
      {
        RecommendationsUpdater local = new RecommendationsUpdater(viewModel, moduleConfig, completion, 2);
        local.products = (List) products;
        local.bookmarks = bookmarks;
        return local.invokeSuspend(Unit.INSTANCE);
      }
    }
  }

  public RecommendationsUpdater(ModularProductViewModel viewModel, ProductRecommendationTypes moduleConfig, Continuation completion, int variant)
  {
    // The 3 matches the three arguments invoke receives: products, bookmarks and completion.
    super(3, completion);
    this.variant = variant;
    this.viewModel = viewModel;
    this.moduleConfig = moduleConfig;
  }
}
