package nodes

/** A node that app.ui.category.ViewModelStoreSupplier's mode 13 hands on, unwrapped one level. */
interface Node
