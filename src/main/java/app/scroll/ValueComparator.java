/*
 * Orders MeasuredItem values by the index of their key in the KeyIndexMap held by a ValueHolder:
 * kind 0 sorts ascending, any other kind descending.
 */
package app.scroll;

import app.refs.ValueHolder;
import app.ui.compose2.KeyIndexMap;
import app.util.comparisons.ComparableUtils;

import java.util.Comparator;

public final class ValueComparator implements Comparator {
    public final int kind;
    public final ValueHolder owner;

    public ValueComparator(ValueHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int compare(Object first, Object second) {
        int kind = this.kind;
        ValueHolder owner = this.owner;
        switch (kind) {

            // owner.value is read and cast on every lookup, so replacing the holder's value
            // changes the order for later comparisons without a new comparator. The value must be
            // a KeyIndexMap at that moment.
            case 0: {
                MeasuredItem a = (MeasuredItem) first;
                Integer leftScore = ((KeyIndexMap) owner.value).indexOf(a.key);
                MeasuredItem b = (MeasuredItem) second;
                Integer rightScore = ((KeyIndexMap) owner.value).indexOf(b.key);
                return ComparableUtils.compareValues(leftScore, rightScore);
            }
            default: {
                MeasuredItem b = (MeasuredItem) second;
                Integer leftScore = ((KeyIndexMap) owner.value).indexOf(b.key);
                MeasuredItem a = (MeasuredItem) first;
                Integer rightScore = ((KeyIndexMap) owner.value).indexOf(a.key);
                return ComparableUtils.compareValues(leftScore, rightScore);
            }
        }
    }
}
