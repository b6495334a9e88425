/*
 * Shows an alert window with two centred lines, a message and a detail that may be empty, and one
 * Aceptar button that disposes only this window. The test helper alerta finds it among the open
 * frames, reads its two labels in order and presses Aceptar.
 */
package ejercicio6_3;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Alert window of the dialogs: shows a message and, under it, a detail that may be empty. Aceptar
 * closes it.
 */
public class FrameAlerta extends JFrame{
    
    public FrameAlerta(String mensaje, String detalle){
        // The components must be created before the two setText calls, because the fields are null
        // until then.
        initComponents();
        txtMensaje.setText(mensaje);
        txtDetalle.setText(detalle);
    }
    
    private void initComponents() {
        txtMensaje = new JLabel();
        txtDetalle = new JLabel();
        BotonAceptar = new JButton();

        getContentPane().setLayout(null);

        // Dispose rather than exit, so closing an alert leaves the dialog that opened it running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Alerta");
        setResizable(false);
        txtMensaje.setHorizontalAlignment(SwingConstants.CENTER);
        getContentPane().add(txtMensaje);
        txtMensaje.setBounds(10, 15, 320, 16);

        txtDetalle.setHorizontalAlignment(SwingConstants.CENTER);
        getContentPane().add(txtDetalle);
        txtDetalle.setBounds(10, 35, 320, 16);

        BotonAceptar.setText("Aceptar");
        BotonAceptar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BotonAceptarActionPerformed(evt);
            }
        });

        getContentPane().add(BotonAceptar);
        BotonAceptar.setBounds(125, 65, 90, 23);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 350×135 window on the screen; on a 1920×1080 screen the top left corner is
        // at (785, 472).
        setBounds((screenSize.width-350)/2, (screenSize.height-135)/2, 350, 135);
    }

    private void BotonAceptarActionPerformed(ActionEvent evt) {
        dispose();
    }
    
    /**
     * These fields are assigned only in initComponents.
     */
    private JButton BotonAceptar;
    private JLabel txtDetalle;
    private JLabel txtMensaje;
    
}
