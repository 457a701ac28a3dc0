/*
 * Declares a filter group: toggled selected indexes, a name, a list of option strings and a list
 * of ingredient ids.
 */
package com.sa.cookwithclover.uimodals;

import java.util.List;

public interface IRecipeFilter {
    void updateActiveIndex(int index);
    void removeIndexes(int index);
    List<Integer> getActiveIndexes();
    boolean isIndexActive(int index);
    void removeActiveIndexes();
    String getName();
    void setName(String name);
    List<String> getData();
    void setData(List<String> data);
    List<String> getIngredientId();
}
