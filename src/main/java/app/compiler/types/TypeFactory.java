/*
 * Contract for building a type from a source, a string and two further arguments.
 */
package app.compiler.types;

import iy.q0_2;

public interface TypeFactory {
    ez.a0_2 create(q0_2 protoSource, String str, ez.e0_2 nullableList, ez.e0_2 nullableList2);
}
