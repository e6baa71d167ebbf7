/*
 * Drives the certificate-choice dialog directly. Each test starts the blocking call on a thread of
 * its own, polls the open windows until a showing modal dialog holding a JTable appears, then acts
 * on that dialog from the event thread and checks what came back. The first test calls
 * SignatureUI.show with three rows and expects the index of the row reached by keyboard. The
 * second runs DetectInstalledCertificates.autoDetect against a new PKCS#12 file named by system
 * properties, cancels, and collects every message dialog shown afterwards.
 */
package com.zalsato.form16a.dsc;

import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.zalsato.form16a.dsc.pdf.DetectInstalledCertificates;
import com.zalsato.form16a.dsc.ui.SignatureUI;
import com.zalsato.form16a.utility.Harness;

import mscapi.WindowsMyProvider;

/**
 * The certificate list as the user works it, without opening the main window.
 */
public class CertificateChoiceTest {

	/** The showing modal dialog that holds a component of the type. */
	private static JDialog dialogWith(Class<?> type) throws InterruptedException {
		// Polls up to 200 times at 50 ms, about ten seconds, before failing with an AssertionError
		// that names the type.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				// Only a showing JDialog counts. Harness.find searches its whole component tree,
				// so the first such dialog holding any component of the type wins.
				if (w instanceof JDialog && w.isShowing() && Harness.find((JDialog) w, type) != null) {
					return (JDialog) w;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog with " + type.getSimpleName());
	}

	private static void press(Container c, String label) throws Exception {
		// Runs on the event thread and clicks every button under the container whose trimmed text
		// equals the label. If none matches, nothing is clicked and no error is raised.
		SwingUtilities.invokeAndWait(() -> {
			for (AbstractButton button : Harness.buttons(c)) {
				if (label.equals(button.getText().trim())) {
					button.doClick();
				}
			}
		});
	}

	@Test
	public void keyboardMoveAfterAClickChoosesTheRowMovedTo() throws Exception {
		String[][] rows = { { "A", "A", "-", "-" }, { "B", "B", "-", "-" }, { "C", "C", "-", "-" } };
		// Starts at -2 so a value the dialog never set cannot pass the check for 1. The array lets
		// the lambda write the result back.
		int[] chosen = { -2 };
		// SignatureUI.show does not return while its modal dialog is open, so it runs off the test
		// thread, which finds and works the dialog.
		Thread shown = new Thread(() -> {
			try {
				chosen[0] = SignatureUI.show(rows);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		shown.start();
		JDialog dialog = dialogWith(JTable.class);
		JTable table = Harness.find(dialog, JTable.class);
		SwingUtilities.invokeAndWait(() -> {
			table.setRowSelectionInterval(0, 0);
			// The row is selected and a mouse release on row 0 is simulated, then a Down key press
			// moves to row 1, the index asserted below.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 5, 5,
					1, false, MouseEvent.BUTTON1));
			table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
					KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
		});
		press(dialog, "OK");
		// Waits at most ten seconds for show to return. If it has not, chosen keeps -2 and the
		// assertion fails.
		shown.join(10000);
		assertEquals(1, chosen[0]);
	}

	@Test
	public void cancelledStoreListSaysOnlyThatNothingWasChosen() throws Exception {
		// The file and its password are set as system properties before WindowsMyProvider is
		// registered with Security.
		System.setProperty("windows.my.file", Dsc.pfx("Store Signer", "storepass").getPath());
		System.setProperty("windows.my.password", "storepass");
		Security.addProvider(new WindowsMyProvider());
		// autoDetect does not return while its modal list is open, so it runs on a separate
		// thread. An exception there is rethrown on that thread and does not fail the test by
		// itself.
		new Thread(() -> {
			try {
				DetectInstalledCertificates.autoDetect();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}).start();
		press(dialogWith(JTable.class), "CANCEL");

		List<String> messages = new ArrayList<String>();
		// Watches for about two seconds, 40 polls of 50 ms, recording and closing each message
		// dialog, so the assertion sees every message shown after cancelling, not only the first.
		for (int i = 0; i < 40; i++) {
			for (Window w : Window.getWindows()) {
				JOptionPane pane = w instanceof JDialog && w.isShowing() ? Harness.find((JDialog) w, JOptionPane.class) : null;
				if (pane != null) {
					messages.add(String.valueOf(pane.getMessage()).trim());
					w.dispose();
				}
			}
			Thread.sleep(50);
		}
		assertEquals("[No certificate chosen]", messages.toString());
	}
}
