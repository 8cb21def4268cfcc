/*
 * Declares an abstract class extending p_2 that adds no members.
 */
package core.base

import kotlin.jvm.internal.p_2

abstract class AbstractBaseO : p_2()
