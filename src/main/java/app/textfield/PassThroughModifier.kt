package app.textfield

import k1.m_2

/**
 * Returns the modifier unchanged, the same as IdentityModifier.
 */
object PassThroughModifier : (m_2) -> m_2 {
    override fun invoke(modifier: m_2) = modifier
}
