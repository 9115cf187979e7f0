// Stand-in for Diet's IDietTracker: a player's value per food group.
package com.illusivesoulworks.diet.api.type;

import java.util.Map;

public interface IDietTracker {
    Map<String, Float> getValues();

    void setValue(String group, float value);

    void setValues(Map<String, Float> values);

    void sync();
}
