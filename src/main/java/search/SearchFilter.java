/*
 * Predicate deciding whether an item of type T matches a text query.
 */
package search;

public interface SearchFilter<T> {

    boolean matches(String query, T item);
}
