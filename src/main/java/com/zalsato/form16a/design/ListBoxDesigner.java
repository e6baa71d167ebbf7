/*
 * Supplies Swing tables: the constructor sizes itself 100 by 100 and adds a text field, while
 * getListBox returns a separate fixed three-row, two-column table.
 */
package com.zalsato.form16a.design;

import javax.swing.JTable;
import javax.swing.JTextField;

public final class ListBoxDesigner extends JTable
{
	private static final long serialVersionUID = -8371823456406735060L;
	public ListBoxDesigner()
	{
		super.setSize(100,100);
		add(new JTextField ("he ya"));
	}
	public static JTable getListBox()
	{
		
		String[][] data = {
		        {"1", "Mohan"},
		        {"2", "Tarun"},
		        {"3", "Deepak"}
		};
		String [] col = {"No","File Path"};
		JTable tbl = new JTable(data,col );
		
		return tbl;
		
	}
}
