/*
 * Read-only value model whose value is a binary function of two other value models. The
 * constructor computes the initial value and registers one shared listener on both sources. When
 * either source changes, the listener casts both current values to their bound classes, recomputes
 * the function and fires the new result. setValue always throws, and release unregisters the
 * listener from both sources.
 */
package util.jgoodies.binding.value;

import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import net.sf.jga.fn.BinaryFunctor;

public class BinaryConverter<T1, T2, R> extends AbstractValueModel {
	private final BinaryFunctor<T1, T2, R> functor;
	private final ValueModel model1;
	private final ValueModel model2;
	private final Class<T1> binding1;
	private final Class<T2> binding2;
	private final ValueChangeListener valueChangeListener;
	/**
	 * Cached result, recomputed only when a source fires; getValue returns it without calling the
	 * functor.
	 */
	private Object value;

	public BinaryConverter(BinaryFunctor<T1, T2, R> functor,
						   ValueModel model1,
						   ValueModel model2,
						   Class<T1> binding1,
						   Class<T2> binding2) {
		super();
		this.valueChangeListener = new ValueChangeListener();
		this.functor = functor;
		this.model1 = model1;
		this.model2 = model2;
		this.binding1 = binding1;
		this.binding2 = binding2;
		// Computed before the listeners are attached, so the cache holds a result even if neither
		// source ever changes.
		this.value = this.getValue( this.getValue1(), this.getValue2() );
		this.addValueChangeListener( this.getModel1() );
		this.addValueChangeListener( this.getModel2() );		
	}
	
	private BinaryFunctor<T1, T2, R> getFunctor() {
		return functor;
	}
	
	private ValueModel getModel1() {
		return model1;
	}
	
	private ValueModel getModel2() {
		return model2;
	}
	
	public Class<T1> getBinding1() {
		return binding1;
	}
	
	public Class<T2> getBinding2() {
		return binding2;
	}
	
	public T1 getValue1() {
		// Class.cast throws ClassCastException when the source holds a value of another type, and
		// lets null through unchanged.
		return this.getBinding1().cast( 
				this.getModel1().getValue() );
	}
	
	public T2 getValue2() {
		return this.getBinding2().cast( 
				this.getModel2().getValue() );
	}
	
	private ValueChangeListener getValueChangeListener() {
		return valueChangeListener;
	}
	
	private void addValueChangeListener( ValueModel valueModel ) {
		valueModel.addValueChangeListener( this.getValueChangeListener() );
	}

	@Override
	public Object getValue() {
		return value;
	}
	
	private Object getValue( T1 value1, T2 value2 ) {
		return this.getFunctor().fn(value1, value2);
	}

	@Override
	public void setValue(Object newValue) {
		// A derived value cannot be split back into its two sources, so writes are refused.
		throw new UnsupportedOperationException();
		
	}
	
	public void release() {
		this.removeValueChangeListener( this.getModel1() );
		this.removeValueChangeListener( this.getModel2() );
	}	
	
	private void removeValueChangeListener( ValueModel valueModel ) {
		valueModel.removeValueChangeListener( this.getValueChangeListener() );
	}

	public static <T1, T2, R> BinaryConverter<T1, T2, R> binaryConverter(BinaryFunctor<T1, T2, R> functor,
			 															 ValueModel model1,
			 															 ValueModel model2,
			 															 Class<T1> binding1,
			 															 Class<T2> binding2) {
		return new BinaryConverter<T1, T2, R>( functor, model1, model2, binding1, binding2 );
	}
	
	/**
	 * Shorter form for a function whose two inputs and result share one type, for example adding
	 * two Integer models.
	 */
	public static <T> BinaryConverter<T, T, T> binaryConverter(BinaryFunctor<T, T, T> functor,
			 												   ValueModel model1,
			 												   ValueModel model2,
			 												   Class<T> binding) {
		return new BinaryConverter<T, T, T>( functor, model1, model2, binding, binding );
	}	
	
	class ValueChangeListener implements PropertyChangeListener {

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// The cache is assigned before the event is fired, so listeners that call getValue see
			// the new result; the old value is passed as null, so the event fires even when the
			// result is unchanged.
			fireValueChange( null, value = BinaryConverter.this.getValue( BinaryConverter.this.getValue1(), BinaryConverter.this.getValue2() ) );
		}
		
	}	
}
