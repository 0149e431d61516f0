/*
 * Value model for a selection index, starting at -1 for no selection, that accepts a new index
 * only when the predicate approves it.
 */
package util.jgoodies.binding.list;

import com.google.common.base.Predicate;
import com.jgoodies.binding.value.AbstractValueModel;

public class PredicateSelectionIndex extends AbstractValueModel {
	private final static int NO_SELECTION_INDEX = -1;
	private int index = NO_SELECTION_INDEX;
	private final Predicate<Integer> predicate;
	
	public PredicateSelectionIndex( Predicate<Integer> predicate ) {
		this.predicate = predicate;
	}
	
	@Override
	public Object getValue() {
		return index;
	}

	@Override
	public void setValue(Object value) {
		if( predicate.apply( (Integer)value ) ) {
			// The old index is read before the assignment, so listeners get both old and new; a
			// rejected value changes nothing and fires nothing.
			fireValueChange( index, index = (Integer)value );
		}
	}

}
