package nodes

/** A node that stands for another: [unwrap] gives the node it wraps. */
interface WrapperNode : Node {
    fun unwrap(): Node
}
