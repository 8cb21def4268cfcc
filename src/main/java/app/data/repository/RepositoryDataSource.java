/*
 * Contract for reading classifier, function and property names as sets, and for fetching
 * functions, a member scope or a class descriptor for a class identifier.
 */
package app.data.repository;

import java.util.Collection;
import java.util.Set;

public interface RepositoryDataSource {
    Set getClassifierNames();

    Collection getFunctions(ny.f_2 classIdentifier);

    ux.w_2 getMemberScope(ny.f_2 classIdentifier);

    Set getFunctionNames();

    Set getPropertyNames();

    ux.d0_2 getClassDescriptor(ny.f_2 classIdentifier);
}
