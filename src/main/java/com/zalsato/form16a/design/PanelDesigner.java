/*
 * Keeps one shared panel and progress bar in static fields; call getProgressBar first, which adds
 * a fresh hidden 0 to 100 bar, then drive it with setProgress and setVisibility.
 */
package com.zalsato.form16a.design;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

public final class PanelDesigner 
{
	private PanelDesigner()
	{
		
	}
	private static JPanel panel = new JPanel();
	private static JProgressBar progressBar  = new JProgressBar();
	public static JPanel getProgressBar()
	{
		// Replaces the bar, so earlier setProgress calls are lost.
		progressBar = new JProgressBar(0,100);
		progressBar.setValue(0);
		progressBar.setStringPainted(true);
		panel.add(progressBar);
		progressBar.setOpaque(true);
		panel.setVisible(false);
		return panel;	
	}
	public  static void setProgress(int value)
	{
		progressBar.setValue(value);
	}
	public static void setVisibility(boolean visibility)
	{

		panel.setVisible(visibility);
	}
	
	
}
