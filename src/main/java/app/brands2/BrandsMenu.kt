package app.brands2

import app.checkout.CategoryMenuRepository
import com.dorravex.model.config.CategoryMenuItem
import io.reactivex.rxjava3.core.Observable

// The brands screens read the brand menu (CategoryMenuRepository.menuSubject): its parents are the
// brand tabs, its children the brands, each under its parent by parentId.

/** The brand tabs: the menu's parents, in menu order. */
fun CategoryMenuRepository.fetchParents(): Observable<List<CategoryMenuItem>> =
    menuSubject.map { it.parents }

/**
 * The rows of one brand list: the brands of the tab at [tabIndex] (every brand when null), sorted
 * by title, each run of brands starting with the same letter under a header of that letter.
 */
fun CategoryMenuRepository.fetchBrands(tabIndex: Int?): Observable<List<BrandAdapterItem>> =
    menuSubject.map { menu ->
        val parentId = tabIndex?.let { menu.parents.getOrNull(it)?.id }
        val brands = menu.children
            .filter { tabIndex == null || it.parentId == parentId }
            .sortedBy { it.title.lowercase() }
        val rows = ArrayList<BrandAdapterItem>()
        brands.groupBy { it.title.take(1).uppercase() }.forEach { (letter, items) ->
            rows.add(BrandHeaderItem(letter))
            items.mapTo(rows) { BrandItem(it) }
        }
        rows
    }
