/*
 * Drives two modal progress dialogs, each animated by a background thread that the builder starts:
 * pdfProgBar builds one with a bar, a Cancel button and a status line, and autoDetectProg builds
 * one with only a bar. The PDF thread copies the progress value and file name from setProgress
 * into the bar and text every 20 ms. It hides the dialog while stopProgressBar's flag is set and
 * shows it once after each clearStopFlag. The detect thread sweeps the bar until
 * stopOrStartAutoDetect(1), then disposes its dialog.
 */
package com.zalsato.form16a.design;

import com.zalsato.form16a.misc.AppCloser;
import com.zalsato.form16a.utility.Form16AGenerator;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

/**
 * Only one dialog exists at a time. Each builder replaces jProgDlg and barDo, so the getters
 * return the most recent one.
 * The static fields are shared between the Swing code and the background animation threads, which
 * poll the int flags.
 */
public class ProgBar {

    static JDialog jProgDlg;
    static Container pane;
    static JProgressBar barDo;
    static JButton jBtnCancel;
    static JTextField jText;
    /**
     * While 1, the PDF thread hides its dialog on every pass; a pending show happens only while it
     * is 0.
     */
    static volatile int stop = 0;
    static int progress = 0;
    static String filename = "";
    /**
     * Set to 1 by clearStopFlag; the PDF thread consumes it by showing the dialog and writing 0,
     * so each clearStopFlag gives one show.
     */
    static volatile int refresh_count = 0;
    static volatile int stopDetect = 0;
    /**
     * A value of 0 makes the PDF thread show the initializing text instead of the file name; the
     * bar range is 0 to 100.
     */
    public static void setProgress(int val,String file)
    {
        progress = val;
        filename = file;
    }
    
    public static void stopOrStartAutoDetect(int val)
    {
    	stopDetect = val;
    }
    
    public static void stopProgressBar()
    {
        stop = 1;
    }
    
    public static void clearStopFlag()
    {
        stop = 0;
        refresh_count = 1;
    }
    
    public static JDialog getProgBar()
    {
        return jProgDlg;
    }

    public static JProgressBar getBar()
    {
        return barDo;
    }
    
    /**
     * The dialog starts hidden and first appears only after clearStopFlag; with
     * DO_NOTHING_ON_CLOSE, the window's close button does nothing, leaving Cancel as its only
     * control.
     */
    public static void pdfProgBar()
    {
        jProgDlg = new JDialog(Form16AGenerator.getInstance(), "Generating PDF Files", true);
        jBtnCancel = new JButton("Cancel");
        barDo = new JProgressBar(0, 100);
        jText = new JTextField("Generating.......");
        barDo.setBounds(10, 10, 270, 20);
        jBtnCancel.setBounds(100, 35, 100, 25);
        jText.setBounds(10, 75, 270, 20);
        jProgDlg.setSize(300, 130);
        jProgDlg.setResizable(false);
        jProgDlg.setVisible(false);
        jProgDlg.setResizable(false);
        pane=jProgDlg.getContentPane();
        jProgDlg.setLocation(350, 300);
        // With no layout manager, the setBounds calls above place each component, all inside the
        // 300 by 130 dialog.
        pane.setLayout(null);
        jProgDlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        jText.setEnabled(false);
        pane.add(jBtnCancel);
        pane.add(barDo);
        pane.add(jText);
        
        jBtnCancel.addActionListener(new ActionListener()
        {

		       @Override
			public void actionPerformed(ActionEvent event)
		       {
				AppCloser.closeMe();
		       }
		});
		// Being modal, setVisible(true) blocks the calling thread until the dialog is hidden.
		jProgDlg.setModal(true);
        new Thread(new pdfProgressThread()).start();
        
    }

    public static void autoDetectProg()
    {
    	// Reset first so a 1 left by an earlier detection does not end the new thread at once; the
    	// caller shows the dialog, as DetectETokenCertificates.autoDetect does after starting its
    	// detection thread.
    	stopDetect = 0;
        jProgDlg = new JDialog(Form16AGenerator.getInstance(), "Detecting...", true);
        barDo = new JProgressBar(0, 100);
        barDo.setBounds(10, 10, 270, 20);
        jProgDlg.setSize(300, 80);
        jProgDlg.setResizable(false);
        jProgDlg.setVisible(false);
        jProgDlg.setResizable(false);
        pane=jProgDlg.getContentPane();
        jProgDlg.setLocation(400, 350);
        pane.setLayout(null);
        jProgDlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        jProgDlg.setModal(true);
        pane.add(barDo);
        new Thread(new detectProgressThread()).start();
    }

    
    public static class pdfProgressThread implements Runnable 
    {
        @Override
		public void run()
        {
            // This thread ends once a newer dialog has replaced the one it was started for.
            JDialog own = getProgBar();
            // The counter is reset at 100, so the loop never ends by count; only the
            // replaced-dialog check breaks it.
            for(int i=0;i<=100;i++)
            {
                if(getProgBar() != own)
                    break;
                if(ProgBar.stop == 1)
                    ProgBar.getProgBar().setVisible(false);

                if(ProgBar.stop == 0 && ProgBar.refresh_count == 1)
                {
                    // Shown from the event thread: the modal dialog would block this thread.
                    javax.swing.SwingUtilities.invokeLater(() -> own.setVisible(true));
                    ProgBar.refresh_count = 0;
                }
                // Reads the static fields, so the latest setProgress values appear within one 20
                // ms pass.
                barDo.setValue(progress);
                if(progress == 0)
                {
                    jText.setText("Initializing........");
                }
                else
                {
                    jText.setText("Generating "+filename);
                }
                barDo.repaint();
                try {
                    Thread.sleep(20);
                }
                catch(InterruptedException err)
                {
                	err.printStackTrace();
                }
                // restart the counter so the refresh loop keeps running
                if(i == 100)
                    i=0;
            }
            own.dispose();
        }
    }

    public static class detectProgressThread implements Runnable{

        @Override
		public void run() {

            while (true)
            {
            	// Uses the same progress field as setProgress and leaves it at 0 when stopped.
            	if(stopDetect == 1)
            	{
            		getProgBar().setVisible(false);
            		progress = 0;
            		getProgBar().dispose();
            		break;
            	}
                // Example: with progress 99, the bar shows 99, progress becomes 100, the sleep is
                // skipped and it wraps to 0, so one sweep takes about 100 times 10 ms.
                barDo.setValue(progress++);
                try {
                    if(progress != 100)
                    Thread.sleep(10);
                    }
                catch(InterruptedException err)
                {
                	err.printStackTrace();
                	AppCloser.closeMe();
                }
                if(progress == 100)
                    progress = 0;
            }
        }
    }

    
}
