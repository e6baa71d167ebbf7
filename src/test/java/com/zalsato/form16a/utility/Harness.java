package com.zalsato.form16a.utility;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import com.zalsato.form16a.design.ButtonDesigner;
import com.zalsato.form16a.design.LabelDesigner;
import com.zalsato.form16a.design.TextFieldDesigner;
import com.zalsato.form16a.validator.InputValidator;

/**
 * Test helper: builds the main window once, turns System.exit into an exception and answers the
 * program's modal message dialogs, keeping their texts.
 */
public final class Harness {

	/** Thrown in place of ending the JVM. */
	public static class Exit extends SecurityException {
		private static final long serialVersionUID = 1L;
	}

	public static final List<String> messages = new ArrayList<String>();

	private static boolean started;

	/** Whether Generate PDF could be pressed again right after the click that started a run. */
	public static volatile boolean generateEnabledAfterClick;

	private static volatile boolean closed;

	/** The last message shown before the program first asked to end the JVM. */
	private static volatile String exitMessage;

	private Harness() {
	}

	@SuppressWarnings("removal")
	public static synchronized Form16AGenerator start() throws Exception {
		if (!started) {
			started = true;
			System.setSecurityManager(new SecurityManager() {
				@Override
				public void checkPermission(Permission perm) {
				}

				@Override
				public void checkExit(int status) {
					for (StackTraceElement e : new Throwable().getStackTrace()) {
						if (e.getClassName().equals("com.zalsato.form16a.misc.AppCloser")) {
							// a real exit ends here; the program's catch blocks that would see Exit never run
							if (!closed) {
								exitMessage = lastMessage();
								closed = true;
							}
							throw new Exit();
						}
					}
				}
			});
			Thread closer = new Thread(Harness::closeDialogs);
			closer.setDaemon(true);
			closer.start();
			SwingUtilities.invokeAndWait(() -> Form16AGenerator.setInstance(new Form16AGenerator()));
		}
		return Form16AGenerator.getInstance();
	}

	private static void closeDialogs() {
		while (true) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()) {
					JOptionPane pane = find((JDialog) w, JOptionPane.class);
					JTable certificates = find((JDialog) w, JTable.class);
					if (certificates != null && certificates.getRowCount() > 0) {
						pickFirstCertificate((JDialog) w, certificates);
					} else if (pane != null) {
						synchronized (messages) {
							messages.add(String.valueOf(pane.getMessage()));
						}
						w.dispose();
					}
				}
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/**
	 * Fills the form as a user would, presses Generate PDF and waits for the program's last word:
	 * the message it shows before it closes itself, or a refusal of the input.
	 */
	public static String generate(String inputFiles, File outputFolder, String date) throws Exception {
		start();
		SwingUtilities.invokeAndWait(() -> {
			TextFieldDesigner.getInputFilePathName().setText(inputFiles);
			TextFieldDesigner.getOuputFilePathName().setText(outputFolder.getPath());
			TextFieldDesigner.getPlaceText().setText("Mumbai");
			TextFieldDesigner.getDateText().setText(date);
			TextFieldDesigner.getDesignationText().setText("Director");
			TextFieldDesigner.getFullNameText().setText("Anil Mehta");
			TextFieldDesigner.getFatherNameText().setText("Suresh Mehta");
			// as the fields' key listeners do after typing
			InputValidator.enablePDFButton();
			ButtonDesigner.getGeneratePDFBtn().doClick();
			generateEnabledAfterClick = ButtonDesigner.getGeneratePDFBtn().isEnabled();
		});
		long end = System.currentTimeMillis() + 60000;
		// a refused input leaves the window open with the outcome on the progress label
		while (!closed && !LabelDesigner.getProgressLabel().getText().startsWith("Incorrect")
				&& System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		return closed ? exitMessage : lastMessage();
	}

	/** Picks the first row of the certificate list with the mouse and presses OK. */
	private static void pickFirstCertificate(JDialog dialog, JTable table) {
		try {
			SwingUtilities.invokeAndWait(() -> {
				if (!dialog.isShowing()) {
					return;
				}
				table.setRowSelectionInterval(0, 0);
				table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
						5, 5, 1, false, MouseEvent.BUTTON1));
				for (AbstractButton button : buttons(dialog)) {
					if ("OK".equals(button.getText().trim())) {
						button.doClick();
					}
				}
			});
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static List<AbstractButton> buttons(Container c) {
		List<AbstractButton> out = new ArrayList<AbstractButton>();
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton) {
				out.add((AbstractButton) child);
			}
			if (child instanceof Container) {
				out.addAll(buttons((Container) child));
			}
		}
		return out;
	}

	/** Presses a button as the user would and waits until the condition holds. */
	public static void press(AbstractButton button, java.util.function.BooleanSupplier until) throws Exception {
		start();
		SwingUtilities.invokeLater(button::doClick);
		long end = System.currentTimeMillis() + 60000;
		while (!until.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
	}

	public static String lastMessage() {
		synchronized (messages) {
			return messages.isEmpty() ? null : messages.get(messages.size() - 1);
		}
	}

	/** The texts of every label and button under the container, visible or not. */
	public static List<String> texts(Container c) {
		List<String> out = new ArrayList<String>();
		for (Component child : c.getComponents()) {
			if (child instanceof JLabel) {
				out.add(((JLabel) child).getText().trim());
			} else if (child instanceof AbstractButton) {
				out.add(((AbstractButton) child).getText().trim());
			}
			if (child instanceof Container) {
				out.addAll(texts((Container) child));
			}
		}
		return out;
	}

	@SuppressWarnings("unchecked")
	public static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				return (T) child;
			}
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
