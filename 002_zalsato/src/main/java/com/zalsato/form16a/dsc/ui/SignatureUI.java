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
 *	This class implements the UI related processing
 */
public class SignatureUI {

	String[][] sigData= null;
	public JPanel topPanel;
	private JTable table;
	private JScrollPane scrollPane;
	/**
	 * There is one static dialog, shared by show() and close(). Each new SignatureUI replaces it,
	 * so only one dialog is in use at a time.
	 */
	static JDialog jProgDlg;
	private static SignatureUI mainFrame;
	
	/**
	 * Sets the selection value of the MouseListener and KeyListner to -1.<br>
	 *
	 */
	public static void clearSelection() {
		// Both are reset because show() reads the mouse value first and the key value only when
		// the mouse value is -1.
		MouseListner.selection = -1;
		KeyListner.selection = -1;
	}

	/**
	 * The constructor of <code>SignatureUI</code>.<br>
	 * It takes the string array with the data to be displayed as parameter.<br>
	 * 
	 * @param sigData String[][].
	 */
	public SignatureUI(String[][] sigData){
		this.sigData=sigData;
		setup();
	}
	/**
	 * This method does all setup required for UI display.<br>
	 * 
	 */
	private  void setup() {
		ProgBar.stopOrStartAutoDetect(1);
		// The dialog is modal, so setVisible(true) in show() returns only after the dialog is
		// hidden or disposed.
		jProgDlg = new JDialog(Form16AGenerator.getInstance(),"Installed Digital Certificates",true);
		jProgDlg.setSize(500,200);
		jProgDlg.setLocation(280,300);
		topPanel = new JPanel();
		topPanel.setLayout(new BorderLayout());
		jProgDlg.add(topPanel);
		// Table
		String[] columnNames = { "Name", "Signed By", "Valid From",
				"Valid Till" };
		// Each row of sigData supplies the cells for the four columns below.
		table = new JTable(sigData, columnNames);
		// Single selection makes getSelectedRow() the one row the user chose.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		scrollPane = new JScrollPane(table);
		table.addMouseListener(new MouseListner());
		table.addKeyListener(new KeyListner());
		topPanel.add(scrollPane, BorderLayout.CENTER);

		// Button panel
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
	 * This method displays the UI and returns the selection made by the user.<br>
	 * 
	 * @param sigData String[][]
	 * @return int
	 * @throws Exception
	 */
	public static int show(String[][] sigData) throws Exception{
		mainFrame=new SignatureUI(sigData);
		jProgDlg.setVisible(true);
		jProgDlg.setAlwaysOnTop(true);
		jProgDlg.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		// The panel stops showing once the dialog is hidden or disposed. The state is polled every
		// 10 ms.
		while (mainFrame.topPanel.isShowing()) {
			Thread.sleep(10);
		}
		close();
		// A mouse choice wins over a key choice. The result is -1 when neither was set. No row
		// sorter is set, so the row index is also the index into sigData.
		int selected = MouseListner.selection;
		if (selected == -1)
			selected = KeyListner.selection;
		return selected;
	}
	/**
	 * This is the event listener for the UI display.<br>
	 * This event listener listens to the mouse actions.<br>
	 * It sets the selected raw's index to the {@code selection}.
	 *
	 */
	static class MouseListner extends MouseAdapter {
	   /**
		 * This variable stores the index of the selected raw of the table.<br>
		 */
		public static int selection = -1;
		/**
		 * The row is read on release, after JTable has updated its selection. getSelectedRow()
		 * gives -1 when no row is selected.
		 */
		@Override
		public void mouseReleased(MouseEvent e) {
			try {
				JTable jtable = (JTable) e.getSource();
				selection = jtable.getSelectedRow();
			} catch (Exception ex) {

			}
		}
	}
	/**
	 * This is the event listener for the UI display.<br>
	 * This event listener listens to the keyboard actions like UP, DOWN and ENTER key.<br>
	 * It sets the selected raw's index to the {@code selection}.
	 *
	 */
	static class KeyListner extends KeyAdapter {
		  /**
		 * This variable stores the index of the selected raw of the table.<br>
		 */
		public static int selection = -1;
		/**
		 * Only Enter, Up and Down update selection. Other keys leave it unchanged.
		 */
		@Override
		public void keyPressed(KeyEvent e) {
			try {
				if (e.getKeyCode() == KeyEvent.VK_ENTER
						|| e.getKeyCode() == KeyEvent.VK_UP
						|| e.getKeyCode() == KeyEvent.VK_DOWN) {
					JTable jtable = (JTable) e.getSource();
					selection = jtable.getSelectedRow();
				}
			} catch (Exception ex) {

			} finally {
				super.keyPressed(e);
			}
		}
	}
	
	/**
	 * Simply disposes the dialog.
	 */
	public static void close() {
		// Needs jProgDlg from an earlier setup(); it is null before the first dialog is built.
		jProgDlg.dispose();
	}
}
