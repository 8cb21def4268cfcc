package app.textfield

/**
 * Returns the same instance it receives, so a chain passed through stays untouched.
 */
object IdentityModifier : (k1.m_2) -> k1.m_2 {
    override fun invoke(modifier: k1.m_2): k1.m_2 {
        return modifier
    }
}
