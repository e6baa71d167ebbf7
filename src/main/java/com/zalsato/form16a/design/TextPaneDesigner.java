/*
 * Opens a help window that shows the bundled help text in a read-only text pane inside a scroll
 * pane, titled with the current utility mode. Closing the window disposes it and re-enables the
 * help button.
 */
package com.zalsato.form16a.design;

import com.zalsato.form16a.beans.UtilityMode;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class TextPaneDesigner {

	private static JTextPane jHelpTextPane = null;
	/**
	 * Created once and shared by every call; each call places a new text pane in it.
	 */
	private static JScrollPane jHelpScrollTextPane = new JScrollPane();
	
    /**
	 * @param jHelpTextPane the jTextPane to set
	 */
	public static void setjHelpTextPane(JTextPane jHelpTextPane) {
		TextPaneDesigner.jHelpTextPane = jHelpTextPane;
	}

    /**
     * If setPage throws IOException, a message is shown and no frame is created, because all frame
     * steps follow it inside the try.
     */
    public void setTextPane()
    {
    	setjHelpTextPane(new JTextPane());
		jHelpTextPane.setSize(240, 50);
		jHelpTextPane.setEditable(false); 
		try
		{
        	jHelpTextPane.setPage(getClass().getResource("/text/help.txt"));
        	jHelpScrollTextPane.setViewportView(jHelpTextPane);
        	jHelpTextPane.setVisible(true);
        	
        	
        	String title = UtilityMode.getCurrentMode().toString() + " PDF Converter Utility - Read Me";
        	Frame helpFrame = new Frame(title);
        	Component comp = new TextArea();
        	helpFrame.add(comp, BorderLayout.CENTER);
        	int  width = 500; 
        	int  height = 500; 
        	helpFrame.setSize(width, height); 
        	// Added without a constraint, so BorderLayout puts the scroll pane in the center and
        	// displays it instead of the TextArea added there before.
        	helpFrame.add(jHelpScrollTextPane);
        	helpFrame.setVisible(true); 
        	helpFrame.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/images/nsdl-logo.jpg")));
			helpFrame.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent evt)
				{
					Frame helpFrame = (Frame)evt.getSource();
					helpFrame.setVisible(false);
					helpFrame.dispose();
					// Re-enables the help button so the window can be opened again.
					ButtonDesigner.getHelpBtn().setEnabled(true);
				}
			});

		}
        catch (IOException e1)
        {
        	JOptionPane.showMessageDialog(ContentPaneDesigner.getJContentPane(), "Error : Could not load the help file");
		}
    }
}
