// Stand-in for the Mapbox Maps Android SDK (com.mapbox.mapboxsdk), a native renderer that can't run here.
package com.mapbox.mapboxsdk.style.expressions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A style expression: an operator and its arguments, as in the style spec's JSON arrays. */
public class Expression {

    private final String operator;
    private final Object[] arguments;

    public Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    /** The value of a feature's property. */
    public static Expression get(String key) {
        return new Expression("get", key);
    }

    public Object[] toArray() {
        List<Object> array = new ArrayList<>();
        array.add(operator);
        array.addAll(Arrays.asList(arguments));
        return array.toArray();
    }

    @Override
    public String toString() {
        return Arrays.deepToString(toArray());
    }
}
