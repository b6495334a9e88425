/*
 * Lets the user pick a frequency variable for weighting cases from the names of the caller's
 * `Variable` objects. The user must choose "Ponderar casos mediante", then copy a listed name into
 * the text field with the arrow button or type it in. Aceptar checks that name against an expected
 * one chosen by how many variables there are. On success it writes "ok" into the caller's JLabel,
 * which is the only result passed back, and closes. Clicks on the radio buttons turn the arrow
 * button and text field on or off.
 */
package ejercicio6_3;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

public class FramePonderarCasos extends JFrame{
    /**
     * `nombres` holds only the names, in the same order as `variables`; its size selects the
     * expected answer in `BotonAceptarActionPerformed`.
     */
    Vector nombres, variables;
    JLabel hecho;
    
    public FramePonderarCasos(Vector v, JLabel h){
        int i;
        variables = v;
        hecho = h;
        
        // `initComponents` must run first because `ActualizarListaVariables` sets the model on
        // `ListaVariables`.
        initComponents();
        
        nombres = new Vector();
        
        for(i=0; i<variables.size(); i++){
            // Each element is cast to `Variable`; an element of another type throws
            // `ClassCastException` here.
            Variable var = (Variable) variables.elementAt(i);
            nombres.addElement(var.nombre);
        }
        
        ActualizarListaVariables();
    }
    
    private void initComponents() {
        ponderacion = new ButtonGroup();
        jPanel1 = new JPanel();
        BotonAceptar = new JButton();
        BotonPegar = new JButton();
        BotonRestablecer = new JButton();
        BotonCancelar = new JButton();
        BotonAyuda = new JButton();
        jPanel2 = new JPanel();
        RadioNoPonderar = new JRadioButton();
        RadioPonderar = new JRadioButton();
        botonAdd = new JButton();
        txtVarPonderar = new JTextField();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        ListaVariables = new JList();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Ponderar casos");
        setResizable(false);
        jPanel1.setLayout(null);

        BotonAceptar.setText("Aceptar");
        BotonAceptar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BotonAceptarActionPerformed(evt);
            }
        });

        jPanel1.add(BotonAceptar);
        BotonAceptar.setBounds(390, 10, 110, 23);

        // Pegar has no listener attached, so clicking it has no effect.
        BotonPegar.setText("Pegar");
        jPanel1.add(BotonPegar);
        BotonPegar.setBounds(390, 40, 110, 23);

        BotonRestablecer.setText("Restablecer");
        BotonRestablecer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BotonRestablecerActionPerformed(evt);
            }
        });

        jPanel1.add(BotonRestablecer);
        BotonRestablecer.setBounds(390, 70, 110, 23);

        BotonCancelar.setText("Cancelar");
        BotonCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BotonCancelarActionPerformed(evt);
            }
        });

        jPanel1.add(BotonCancelar);
        BotonCancelar.setBounds(390, 100, 110, 23);

        // Ayuda also has no listener.
        BotonAyuda.setText("Ayuda");
        jPanel1.add(BotonAyuda);
        BotonAyuda.setBounds(390, 130, 110, 23);

        jPanel2.setLayout(null);

        jPanel2.setBorder(new EtchedBorder());
        ponderacion.add(RadioNoPonderar);
        // The dialog starts unweighted, which matches the arrow button and text field starting
        // disabled.
        RadioNoPonderar.setSelected(true);
        RadioNoPonderar.setText("No ponderar los casos");
        // Enabling is tied to mouse clicks on the radio buttons rather than to action or item
        // events.
        RadioNoPonderar.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                RadioNoPonderarMouseClicked(evt);
            }
        });

        jPanel2.add(RadioNoPonderar);
        RadioNoPonderar.setBounds(10, 10, 210, 23);

        ponderacion.add(RadioPonderar);
        RadioPonderar.setText("Ponderar casos mediante");
        RadioPonderar.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                RadioPonderarMouseClicked(evt);
            }
        });

        jPanel2.add(RadioPonderar);
        RadioPonderar.setBounds(10, 30, 210, 23);

        // The icon is loaded from the classpath; if the resource is absent `getResource` returns
        // null and building the `ImageIcon` fails.
        botonAdd.setIcon(new ImageIcon(getClass().getResource("/img/flechaDrch.gif")));
        botonAdd.setEnabled(false);
        botonAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            botonAddActionPerformed(evt);
            }
        });

        jPanel2.add(botonAdd);
        botonAdd.setBounds(10, 65, 40, 27);

        txtVarPonderar.setEnabled(false);
        jPanel2.add(txtVarPonderar);
        txtVarPonderar.setBounds(60, 70, 150, 19);

        jLabel2.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 9));
        jLabel2.setText("Variable de frecuencia:");
        jPanel2.add(jLabel2);
        jLabel2.setBounds(60, 53, 150, 11);

        jPanel1.add(jPanel2);
        jPanel2.setBounds(150, 10, 230, 100);

        jLabel1.setText("Estado actual: Ponderar casos");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(150, 128, 230, 14);

        ListaVariables.setBorder(new BevelBorder(BevelBorder.LOWERED));
        ListaVariables.setSelectedIndex(0);
        jPanel1.add(ListaVariables);
        ListaVariables.setBounds(10, 10, 130, 140);

        getContentPane().add(jPanel1, BorderLayout.CENTER);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 519x197 window in the same way as the screen-size arithmetic in the other
        // dialog.
        setBounds((screenSize.width-519)/2, (screenSize.height-197)/2, 519, 197);
    }

    /**
     * With two variables the answer must be FRECUENCIA1, and with four it must be FRECUENCIA2,
     * compared after `toUpperCase`, so "frecuencia1" passes. Any other count leaves the dialog
     * open with no alert.
     */
    private void BotonAceptarActionPerformed(ActionEvent evt) {
        if(nombres.size()==2){
            // Weighting must be selected; otherwise an alert names the option to choose.
            if(RadioPonderar.isSelected()){
                if( txtVarPonderar.getText().toUpperCase().compareTo("FRECUENCIA1")==0 ){
                    // "ok" in the caller's label signals completion.
                    hecho.setText("ok");
                    dispose();
                }
                else{
                    FrameAlerta alert= new FrameAlerta("La variable de frecuencia debe ser:", "FRECUENCIA1");
                    alert.setVisible(true);
                }
            }
            else{
                FrameAlerta alert= new FrameAlerta("Debes seleccionar la opción:", "'Ponderar casos mediante'");
                alert.setVisible(true);
            }
        }
        else if(nombres.size()==4){
            if(RadioPonderar.isSelected()){
                if( txtVarPonderar.getText().toUpperCase().compareTo("FRECUENCIA2")==0 ){
                    hecho.setText("ok");
                    dispose();
                }
                else{
                    FrameAlerta alert= new FrameAlerta("La variable de frecuencia debe ser:", "FRECUENCIA2");
                    alert.setVisible(true);
                }
            }
            else{
                FrameAlerta alert= new FrameAlerta("Debes seleccionar la opción:", "'Ponderar casos mediante'");
                alert.setVisible(true);
            }
        }
    }

    /**
     * Clears only the text; the radio selection and the enabled states stay as they are.
     */
    private void BotonRestablecerActionPerformed(ActionEvent evt) {
        txtVarPonderar.setText("");
    }

    /**
     * Copies the selected name into the field; with nothing selected the field is left unchanged.
     */
    private void botonAddActionPerformed(ActionEvent evt) {
        if( ListaVariables.getSelectedValue()!=null ){
            txtVarPonderar.setText(ListaVariables.getSelectedValue().toString());
        }
    }

    private void BotonCancelarActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void RadioNoPonderarMouseClicked(MouseEvent evt) {
        botonAdd.setEnabled(false);
        txtVarPonderar.setEnabled(false);
    }

    private void RadioPonderarMouseClicked(MouseEvent evt) {
        botonAdd.setEnabled(true);
        txtVarPonderar.setEnabled(true);
    }
    
    /**
     * Copies the names into an array wrapped in a read-only model; later changes to `nombres`
     * appear only after another call.
     */
    private void ActualizarListaVariables(){
        
        String cadena[] = new String[ nombres.size() ];
        int i;
        
        for(i=0; i<nombres.size(); i++)
            cadena[i] = (String)nombres.elementAt(i);

        ListaVariables.setModel(new AbstractListModel() {
            String[] strings = cadena;
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        
        
    }
    
    private JButton BotonAceptar;
    private JButton BotonAyuda;
    private JButton BotonCancelar;
    private JButton BotonPegar;
    private JButton BotonRestablecer;
    private JList ListaVariables;
    private JRadioButton RadioNoPonderar;
    private JRadioButton RadioPonderar;
    private JButton botonAdd;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private ButtonGroup ponderacion;
    private JTextField txtVarPonderar;
    
}
