package app.textfield

import k1.m_2

/**
 * Returns the modifier unchanged, for callers that need a transform but add none.
 */
object IdentityModifier : (m_2) -> m_2 {
    override fun invoke(modifier: m_2) = modifier
}
