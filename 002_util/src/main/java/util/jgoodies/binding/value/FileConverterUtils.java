package util.jgoodies.binding.value;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import java.io.File;

public class FileConverterUtils {
	/**
	 * Converts a File object into the file name
	 * @param subject Model that returns a File or null. Invoking setValue stores the File.
	 * @return FileToNameConverter
	 */
	public static FileToNameConverter toNameConverter(ValueModel subject) {
		return new FileToNameConverter(subject);
	}
	
	/**
	 * Converts a File object into the file path
	 * @param subject Model that returns a File or null. Invoking setValue stores the File.
	 * @return FileToPathConverter
	 */
	public static FileToPathConverter toPathConverter(ValueModel subject) {
		return new FileToPathConverter(subject);
	}	
	
	private abstract static class FileConverter extends AbstractConverter {

		public FileConverter(ValueModel subject) {
			super(subject);
		}

		@Override
		public void setValue(Object value) {
			// The text becomes a File and null clears the subject; a non-String value throws
			// ClassCastException.
			subject.setValue( value != null ? new File( (String)value ) : null );
		}
		
		@Override
		public Object convertFromSubject(Object subjectValue) {
			// The subject must hold a File or null; both subclasses map null to null.
			return this.convertFromFile( (File)subjectValue );
		}
		
		protected abstract Object convertFromFile( File value);
		
	}
	
	/**
	 * Converts a File object into the file name
	 */
	private static class FileToNameConverter extends FileConverter {

		public FileToNameConverter(ValueModel subject) {
			super(subject);
		}

		@Override
		protected Object convertFromFile(File value) {
			// Last path segment only, e.g. "dir/a.txt" gives "a.txt".
			return value != null ? value.getName() : null;
		}		
	}	
	
	/**
	 * Converts a File object into the file path
	 */
	private static class FileToPathConverter extends FileConverter {

		public FileToPathConverter(ValueModel subject) {
			super(subject);
		}

		@Override
		protected Object convertFromFile(File value) {
			// The path as it was given, not made absolute.
			return value != null ? value.getPath() : null;
		}		
	}
}
