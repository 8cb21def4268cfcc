/*
 * Turns a list of products and a bookmark map into product states and stores them in the view
 * model's PDP state under a Category recommendation key. invoke copies the captured view model,
 * module config, category and name into a fresh instance, sets its products and bookmarks, and
 * runs invokeSuspend at once, which finishes the update without suspending. The write is a read,
 * copy and compare-and-set loop on uiState, so a state change made between the read and the write
 * causes the list to be rebuilt and the write retried.
 */
package app.pdp;

import com.dorravex.android.ui.pdp.ModularProductViewModel;
import com.dorravex.model.api.Category;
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

public final class CategoryRecommendationsUpdater
  extends ArityContinuation
  implements TriFunction
{
  /**
   * Per-call input set by invoke before invokeSuspend runs; it is iterated on every loop pass, so
   * a retry maps each product again.
   */
  public List products;
  /**
   * Only presence counts here: a product is bookmarked when its id maps to a non-null value.
   */
  public HashMap bookmarks;
  public final ModularProductViewModel viewModel;
  public final ProductRecommendationTypes moduleConfig;
  public final Category category;
  public final String categoryName;

  @Override
  public final Object invokeSuspend(Object result)
  {
    Results.throwOnFailure(result);
    List products = (List) this.products;
    HashMap bookmarks = this.bookmarks;
    ModularProductViewModel viewModel = this.viewModel;
    MutableStateFlow uiState = viewModel.uiState;
    String categoryName = this.categoryName;
    Object oldValue;
    PdpState current;
    Map recommendedLists;
    ProductRecommendationTypes key;
    ArrayList productStates;
    // Retry until the state update wins the compare-and-set.
    do
    {
      Object value;
      oldValue = value = uiState.getValue();
      current = (PdpState) value;
      recommendedLists = current.recommendedListState;
      RecommendationTypes type = RecommendationTypes.Category;
      ProductRecommendationTypes moduleConfig = this.moduleConfig;
      ModuleType moduleType = moduleConfig.moduleType;
      String uuid = moduleConfig.uuid;
      String name = category.getName();
      // The key combines the module's uuid and type with both categoryName and the category's own
      // name.
      key = new ProductRecommendationTypes(uuid, type, null, moduleType, categoryName, name, 4);
      Iterable iterable = (Iterable) products;
      // Initial capacity comes from collectionSizeOrDefault, with 10 as its default argument.
      productStates = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
      for (Product product : (Iterable<Product>) iterable)
      {
        ProductStateMapper mapper = viewModel.productStateMapper;
        boolean bookmarked = bookmarks.get(product.getId()) != null;
        // The selected variation is read from readOnlyUiState for each product, and its id, or
        // null when nothing is selected, is what quantityStateFor receives.
        ProductVariationState selectedVariation = ((PdpState) viewModel.readOnlyUiState.getValue()).selectedVariation;
        productStates.add(ProductStateMapper.createProductState$default(mapper, product, bookmarked,
            viewModel.quantityStateFor(product, selectedVariation != null ? selectedVariation.getId() : null), null, false, null, 504));
      }
    }
    // compareAndSet writes only if uiState still holds oldValue; otherwise the loop re-reads and
    // rebuilds. The new map goes in the recommendedListState slot, and the remaining arguments are
    // null or false.
    while (!uiState.compareAndSet(oldValue,
        PdpState.copy$default(current, null, null, null, null, null, null, MapUtilsKt.plus(recommendedLists, new Pair<>(key, productStates)), null, null, null,
        null, null, null, false, null, null, null, null, null, null, 4194047)));
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object products, Object bookmarks, Object completion)
  {
    // A new instance per call keeps each call's products and bookmarks off this shared object.
    CategoryRecommendationsUpdater local = new CategoryRecommendationsUpdater(viewModel, moduleConfig, category, this.categoryName, (Continuation) completion);
    local.products = (List) products;
    local.bookmarks = (HashMap) bookmarks;
    return local.invokeSuspend(Unit.INSTANCE);
  }

  public CategoryRecommendationsUpdater(ModularProductViewModel viewModel, ProductRecommendationTypes moduleConfig, Category category, String categoryName, Continuation completion)
  {
    // The 3 matches the three arguments invoke receives: products, bookmarks and completion.
    super(3, completion);
    this.viewModel = viewModel;
    this.moduleConfig = moduleConfig;
    this.category = category;
    this.categoryName = categoryName;
  }
}
