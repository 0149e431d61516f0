/*
 * Presentation model that edits a bean through buffered value models and mirrors each readable and
 * writable property into a clone of that bean. On construction the bean is cloned and the default
 * OK and Cancel actions are wrapped so that OK commits and Cancel flushes through the model's
 * trigger channel. Each buffered property model is then connected to the matching property of the
 * clone. Subclasses read the clone through getBufferedBean, so it reflects edits that have not yet
 * been committed to the original bean.
 */
package util.jgoodies.binding;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.beans.PropertyConnector;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Arrays;

import javax.swing.Action;

import util.bean.BeanCloneable;
import util.jgoodies.binding.value.TriggerableActionSupport;
import util.swing.ActionSupport;
import util.swing.DefaultOptionSupport;
import util.swing.OptionSupport;
import util.swing.dialog.JOptionPaneAction;

public class BufferedPresentationModel<B extends BeanCloneable<B>> extends PresentationModel<B> implements OptionSupport, ActionSupport {
	private final B bufferedBean;
	private final ActionSupport actionSupport;
	private final OptionSupport optionSupport;
	
	public BufferedPresentationModel(B bean) {
		super(bean);
		// The clone must exist before connectProperties runs, because connecting copies each
		// buffered value into it.
		this.bufferedBean = bean.clone();
		// The first wrapped action commits the trigger channel and the second flushes it, each
		// before running its own action.
		this.actionSupport = new TriggerableActionSupport( getTriggerChannel(), JOptionPaneAction.createOkCancelActions());
		this.optionSupport = new DefaultOptionSupport( actionSupport );
		this.connectProperties( this, bufferedBean);
	}

	protected B getBufferedBean() {
		return bufferedBean;
	}
	
	public static <B> void connectProperties( final PresentationModel<B> adapter, final B bean) {
		try {
			// An IntrospectionException is swallowed, which leaves no property connected.
			BufferedPresentationModel.connectProperties( adapter, bean, Introspector.getBeanInfo( bean.getClass() ).getPropertyDescriptors() );
		} catch (IntrospectionException e) {
		}		
	}
	
	private static <B> void connectProperties( PresentationModel<B> adapter, B bean, PropertyDescriptor[] propertyDescriptors ) {
		BufferedPresentationModel.connectProperties( adapter, bean, Iterables.filter( Arrays.asList( propertyDescriptors ), new Predicate<PropertyDescriptor>() {

			@Override
			public boolean apply(PropertyDescriptor input) {
				// Keeps only read-write properties, since the connector needs both a getter and a
				// setter on the bean; read-only ones such as class are skipped.
				return input.getReadMethod() != null && input.getWriteMethod() != null; 
			}
			
		} ) );
	}
	
	private static <B> void connectProperties( PresentationModel<B> adapter, B bean, Iterable<PropertyDescriptor> propertyDescriptors ) {
		for( PropertyDescriptor propertyDescriptor : propertyDescriptors ) {
			BufferedPresentationModel.connectProperty( adapter, bean, propertyDescriptor.getName() );
		}		
	}
	
	private static <B> void connectProperty( PresentationModel<B> adapter, B bean, String propertyName) {
		// connectAndUpdate first copies the buffered model's value into the bean property and then
		// keeps the two synchronized.
		PropertyConnector.connectAndUpdate( adapter.getBufferedModel(propertyName), bean, propertyName);
	}

	@Override
	public Action[] getActions() {
		return this.actionSupport.getActions();
	}

	@Override
	public Object[] getOptions() {
		return this.optionSupport.getOptions();
	}

	@Override
	public Object getInitialOption() {
		return this.optionSupport.getInitialOption();
	}

}
