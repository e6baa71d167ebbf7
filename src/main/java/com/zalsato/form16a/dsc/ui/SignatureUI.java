package com.zalsato.form16a.dsc.ui;

import com.zalsato.form16a.design.ProgBar;
import com.zalsato.form16a.utility.Form16AGenerator;

import java.awt.BorderLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * This class is used to display the list of digital certificates available on
 * the system and to return the user's selection.
 *	This class implements the UI related processing
 */
public class SignatureUI {

	/**
	 * The signatures data like name, signed by, valid time-window. This 2D array
	 * is used populate the table.
	 */
	String sigData[][] = null;

	/**
	 * The top panel holding the list and select/cancel buttons. It is added
	 * to a {@link JDialog} that is displayed to the user.
	 */
	public JPanel topPanel; // added to dialog later

	/** The certificate selection table. */
	private JTable table; // show sigData

	/**
	 * Added to the panel to enable scrollbar when there are more no. of
	 * signatures.
	 */
	private JScrollPane scrollPane;

	/**
	 * The JDialog panel displayed to the user.
	 * There is one static dialog, shared by show() and close(). Each new SignatureUI replaces it,
	 * so only one dialog is in use at a time.
	 */
	static JDialog jCertDlg;

	/** The main frame. */
	private static SignatureUI mainFrame;

	/**
	 * Static access function to user to clear the selection.
	 * Sets the selection value of the MouseListener and KeyListner to -1.<br>
	 */
	public static void clearSelection() {
		// The selections live in static fields that outlive each dialog, so they must be reset
		// before a new detection.
		MouseListner.selection = -1;
		KeyListner.selection = -1;
	}

	/**
	 * Instantiates a new certificate selection dialog.
	 * 
	 * The constructor of <code>SignatureUI</code>.<br>
	 * It takes the string array with the data to be displayed as parameter.<br>
	 *
	 * @param sigData
	 *            the sig data to be displayed in the table. Too long entries
	 *            will make the dialog fat.
	 */
	public SignatureUI(String[][] sigData) {
		this.sigData = sigData;
		setup();
	}

	/**
	 * The method that constructs the JPanel.
	 * This method does all setup required for UI display.<br>
	 */
	private void setup() {

		ProgBar.stopOrStartAutoDetect(1);

		// The dialog is modal and owned by the main window. jCertDlg always refers to the dialog
		// built most recently.
		jCertDlg = new JDialog(Form16AGenerator.getInstance(),
				"Installed Digital Certificates", true);
		jCertDlg.setSize(500, 200);
		jCertDlg.setLocation(280, 300);

		topPanel = new JPanel();
		topPanel.setLayout(new BorderLayout());

		jCertDlg.add(topPanel);

		// Table
		String columnNames[] = { "Name", "Signed By", "Valid From", "Valid Till" };

		// Every row of sigData needs four entries to match columnNames.
		table = new JTable(sigData, columnNames);
		// Single selection makes getSelectedRow() the one row the user chose.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		scrollPane = new JScrollPane(table);

		table.addMouseListener(new MouseListner());
		table.addKeyListener(new KeyListner());

		topPanel.add(scrollPane, BorderLayout.CENTER);

		// for select and cancel buttons
		JPanel buttonPanel = new JPanel();
		// The padding only widens the buttons. ButtonEventsListner trims the command before
		// matching it.
		JButton okButton = new JButton("     OK     ");
		JButton canButton = new JButton(" CANCEL  ");

		// One listener class serves both buttons and tells them apart by action command.
		okButton.addActionListener(new ButtonEventsListner());
		canButton.addActionListener(new ButtonEventsListner());

		// buttonPanel keeps JPanel's default FlowLayout, which ignores these constraints. The
		// buttons appear in the order they are added, OK first.
		buttonPanel.add(okButton, BorderLayout.EAST);
		buttonPanel.add(canButton, BorderLayout.WEST);

		topPanel.add(buttonPanel, BorderLayout.SOUTH);
	}

	/**
	 * The static method used by the detector classes to show the dialog and 
	 * return the cert selection.
	 *
	 * This method displays the UI and returns the selection made by the user.<br>
	 *
	 * @param pData the data to be filled in the columns of the table.
	 * @return the index of the selected row, or -1 if nothing was selected.
	 * @throws Exception the exception
	 */
	public static int show(String[][] pData) throws Exception {
		mainFrame = new SignatureUI(pData);
		jCertDlg.setAlwaysOnTop(true);
		jCertDlg.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		jCertDlg.setVisible(true);
		// Polls every 10 ms until the panel is no longer showing.
		while (mainFrame.topPanel.isShowing()) {
			Thread.sleep(10);
		}
		close();
		// The mouse selection wins, and the keyboard one is used only when no click was recorded.
		// A key that moves the selection clears the click, so the last of the two is returned.
		int selected = MouseListner.selection;
		if (selected == -1) {
			selected = KeyListner.selection;
		}
		return selected;
	}

	/**
	 * The listner for mouse pointer click on the cert selection dialog.
	 * This is the event listener for the UI display.<br>
	 * This event listener listens to the mouse actions.<br>
	 * It sets the selected raw's index to the {@code selection}.
	 */
	static class MouseListner extends MouseAdapter {
		/**
		 * This variable stores the index of the selected raw of the table.<br>
		 */
		public static int selection = -1;

		public void mouseReleased(MouseEvent e) {
			try {
				JTable jtable = (JTable) e.getSource();
				// getSelectedRow() gives -1 when no row is selected.
				selection = jtable.getSelectedRow();
			} catch (Exception e2) {
				// do nothing
			}

		}

	}

	/**
	 * The listener to listen to Keyboard clicks on the cert selection dialog.
	 * This is the event listener for the UI display.<br>
	 * This event listener listens to the keyboard actions like UP, DOWN and ENTER key.<br>
	 * It sets the selected raw's index to the {@code selection}.
	 */
	static class KeyListner extends KeyAdapter {
		/**
		 * This variable stores the index of the selected raw of the table.<br>
		 */
		public static int selection = -1;

		public void keyPressed(KeyEvent e) {
			try {

				// These are KeyEvent.VK_ENTER, VK_UP and VK_DOWN. Other keys leave the recorded
				// selection unchanged.
				if (e.getKeyCode() == 10 || e.getKeyCode() == 38
						|| e.getKeyCode() == 40) {
					JTable jtable = (JTable) e.getSource();
					// Read after the table has handled the key and moved its selection.
					javax.swing.SwingUtilities.invokeLater(() -> {
					selection = jtable.getSelectedRow();
					MouseListner.selection = -1;
					});
				}

			} catch (Exception e2) {
				// do nothing
			} finally {
				super.keyPressed(e);
			}
		}

	}

	/**
	 * Disposes the JDialog.
	 * Simply disposes the dialog.
	 */
	public static void close() {
		// The dialog is disposed, not just hidden, so its native resources are released.
		jCertDlg.dispose();
	}

}
