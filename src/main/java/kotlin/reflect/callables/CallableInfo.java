/*
 * Describes a reflective callable: its member, parameter types and return type, plus a call method
 * that can throw the standard reflection exceptions.
 */
package kotlin.reflect.callables;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface CallableInfo {
   Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

   List getParameters();

   Type getReturnType();

   Member getMember();
}
