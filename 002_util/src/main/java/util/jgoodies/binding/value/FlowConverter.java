/*
 * Converter that passes the subject's value through unchanged and ignores every write, giving a
 * read-only view of the subject.
 */
package util.jgoodies.binding.value;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

public class FlowConverter extends AbstractConverter {

	public FlowConverter(ValueModel subject) {
		super(subject);
	}

	@Override
	public void setValue(Object value) {}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		return subjectValue;
	}
}
