package util.jgoodies.validation;

import com.jgoodies.validation.ValidationResultModel;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import util.swing.ActionDecorator;
import util.swing.SwingUtilities;
import util.swing.dialog.JOptionPaneAction;
import util.swing.dialog.validation.JOptionPaneValidationResult;

/**
 * Validates the action based on the {@link ValidationResultModel}.
 * The action will not be called if there are any errors in
 * the validation model.
 * If there are any validation messages, the messages will be shown using JOptionPane.   
 * 
 */
public class ValidatableAction extends ActionDecorator {

  private final ValidationResultModel validationResultModel;
  
  public ValidatableAction(ValidationResultModel validationResultModel, Action action) {
    super(action);
    this.validationResultModel = validationResultModel;
  }

  /** Action */
  @Override
  public void actionPerformed(ActionEvent e) {
    // Shows warnings too, so a result with warnings alone opens the dialog and then still runs the
    // action.
    if (!validationResultModel.getResult().isEmpty()) {
      JOptionPaneValidationResult.show(SwingUtilities.getWindowAncestor(e.getSource()), validationResultModel.getResult());
    }
    
    // Reads the model again after the dialog; with errors the wrapped action is skipped.
    if (!validationResultModel.getResult().hasErrors()) {
      super.actionPerformed(e);
    }
  }

  /**
   * @param validationResultModel
   * @param actions - must be of size 2. First is OK action, second is cancel action.
   * @return the validatable decorated actions.
   */
  public static Action[] createOkValidatableCancelActions(ValidationResultModel validationResultModel, Action[] actions) {
    // Checked only when assertions are enabled; otherwise a shorter array fails on indexing and
    // entries after the second are ignored.
    assert(actions.length == 2);
    return new Action[] { new ValidatableAction(validationResultModel, actions[0]), actions[1] };
  }
  
  public static Action[] createOkValidatableCancelActions(ValidationResultModel validationResultModel) {
    return createOkValidatableCancelActions(validationResultModel, JOptionPaneAction.createOkCancelActions());
  }

}
