/*
 * Edits value/label string pairs for one row of a caller's JTable and, once the pairs match a
 * fixed expected set, writes a summary string into column 5 of that row and closes. The two
 * Vectors `valores` and `etiquetas` hold the pairs side by side at the same index. Every add,
 * change or delete writes both and then calls `ActualizarListaValores`, which rebuilds the shown
 * list from them. Caret listeners on the two text fields drive the Añadir button, and a click on a
 * list row enables Cambiar and Eliminar. `LimpiarBotones` switches all three off again after each
 * edit.
 */
package ejercicio6_3;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class FrameEtiquetasValor extends JFrame{
    /**
     * Parallel vectors: index i of each forms one pair, shown as list row i. Every edit path
     * writes both at the same index, so they keep the same size and order.
     */
    Vector valores, etiquetas;
    JTable tabla;
    /**
     * Row of `tabla` written on accept; 0 selects the seven-pair check, any other value the
     * two-pair check.
     */
    int fila;
    /**
     * One model instance, emptied and refilled by each `ActualizarListaValores` call.
     */
    DefaultListModel modeloValores = new DefaultListModel();
    
    public FrameEtiquetasValor(int fil, JTable tab){
        fila=fil;
        tabla=tab;
        initComponents();
        // The vectors must exist before `ActualizarListaValores`, which reads `valores.size()`;
        // while both are empty it leaves Aceptar disabled.
        valores = new Vector(); etiquetas = new Vector();
        ActualizarListaValores();
    }
        
    /**
     * Aceptar, Añadir, Cambiar, Eliminar and the list start disabled; the handlers below enable
     * them as pairs are typed, added or clicked.
     */
    private void initComponents() {
        BotonAceptar = new JButton();
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        BotonAñadir = new JButton();
        BotonCambiar = new JButton();
        BotonEliminar = new JButton();
        txtValor = new JTextField();
        txtEtiqueta = new JTextField();
        jScrollPane1 = new JScrollPane();
        ListaValores = new JList();
        BotonCancelar = new JButton();
        BotonAyuda = new JButton();

        // With a null layout each `setBounds` call fixes an exact pixel position, so any size
        // change means editing those bounds by hand.
        getContentPane().setLayout(null);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Etiquetas de valor");
        setResizable(false);
        BotonAceptar.setText("Aceptar");
        BotonAceptar.setEnabled(false);
        BotonAceptar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BotonAceptarActionPerformed(evt);
            }
        });

        getContentPane().add(BotonAceptar);
        BotonAceptar.setBounds(390, 20, 90, 23);

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Etiquetas de valor");
        jLabel1.setOpaque(true);
        getContentPane().add(jLabel1);
        jLabel1.setBounds(24, 13, 150, 14);

        jPanel1.setLayout(null);

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jLabel2.setText("Valor:");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(10, 20, 70, 14);

        jLabel3.setText("Etiqueta de valor:");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(10, 40, 110, 14);

        BotonAñadir.setText("Añadir");
        BotonAñadir.setToolTipText("Pulse 'Añadir' para agregar una nueva etiqueta asociada a un valor de la variable");
        BotonAñadir.setEnabled(false);
        BotonAñadir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BotonAñadirActionPerformed(evt);
            }
        });

        jPanel1.add(BotonAñadir);
        BotonAñadir.setBounds(10, 60, 90, 23);

        BotonCambiar.setText("Cambiar");
        BotonCambiar.setEnabled(false);
        BotonCambiar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BotonCambiarActionPerformed(evt);
            }
        });

        jPanel1.add(BotonCambiar);
        BotonCambiar.setBounds(10, 90, 90, 23);

        BotonEliminar.setText("Eliminar");
        BotonEliminar.setEnabled(false);
        BotonEliminar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BotonEliminarActionPerformed(evt);
            }
        });

        jPanel1.add(BotonEliminar);
        BotonEliminar.setBounds(10, 120, 90, 23);

        txtValor.setColumns(3);
        txtValor.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        // The key handler is empty; the caret listener below does the work of enabling Añadir.
        txtValor.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                txtValorKeyReleased(evt);
            }
        });

        txtValor.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent evt) {
                txtValorCaretUpdate(evt);
            }
        });

        jPanel1.add(txtValor);
        txtValor.setBounds(110, 16, 110, 18);

        txtEtiqueta.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        txtEtiqueta.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent evt) {
                txtEtiquetaCaretUpdate(evt);
            }
        });

        jPanel1.add(txtEtiqueta);
        txtEtiqueta.setBounds(110, 38, 230, 18);

        jScrollPane1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        // Enabled by `ActualizarListaValores` once at least one pair exists.
        ListaValores.setEnabled(false);
        // The selection handler is empty; loading the pair happens in the mouse-click handler.
        ListaValores.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                ListaValoresValueChanged(evt);
            }
        });

        ListaValores.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                ListaValoresMouseClicked(evt);
            }
        });

        jScrollPane1.setViewportView(ListaValores);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(110, 60, 230, 80);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(10, 20, 350, 150);

        BotonCancelar.setText("Cancelar");
        BotonCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BotonCancelarActionPerformed(evt);
            }
        });

        getContentPane().add(BotonCancelar);
        BotonCancelar.setBounds(390, 50, 90, 23);

        BotonAyuda.setText("Ayuda");
        BotonAyuda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BotonAyudaActionPerformed(evt);
            }
        });

        getContentPane().add(BotonAyuda);
        BotonAyuda.setBounds(390, 80, 90, 23);

        // Centres the 500x222 window: on a 1920x1080 screen x = (1920-500)/2 = 710 and y =
        // (1080-222)/2 = 429.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-500)/2, (screenSize.height-222)/2, 500, 222);
    }

    /**
     * The list rows are built in vector order, so the selected row index is also the pair index in
     * both vectors; with no selection (-1) nothing changes.
     */
    private void ListaValoresMouseClicked(MouseEvent evt) {
        int indice = ListaValores.getSelectedIndex();
        if(indice>=0){
            BotonCambiar.setEnabled(true);
            BotonEliminar.setEnabled(true);
            // Setting the texts fires the caret listeners, which recompute whether Añadir is
            // enabled.
            txtEtiqueta.setText( (String)etiquetas.elementAt(indice) );
            txtValor.setText( (String)valores.elementAt(indice) );
        }
        
    }

    /**
     * Acts on the selected pair. Changing only the label keeps the fields, buttons and selection
     * as they are.
     * Changing the value first checks that no pair already uses the new value.
     */
    private void BotonCambiarActionPerformed(ActionEvent evt) {
        // Cambiar is enabled only by clicking a list row, and the label-only path selects the row
        // again, so the index points at an existing pair.
        int indice = ListaValores.getSelectedIndex();
        String valor_antg,etiqueta_antg,valor_nuevo,etiqueta_nueva;
        
        valor_antg=(String)valores.elementAt(indice);
        etiqueta_antg=(String)etiquetas.elementAt(indice);
        valor_nuevo=txtValor.getText();
        etiqueta_nueva=txtEtiqueta.getText();
        
        // `compareTo(...)==0` is exact, case-sensitive equality; if both value and label are
        // unchanged nothing happens.
        if( valor_antg.compareTo(valor_nuevo)==0 ){
            if( etiqueta_antg.compareTo(etiqueta_nueva)!=0 ){
                etiquetas.setElementAt(etiqueta_nueva, indice);
                ActualizarListaValores();
                // The rebuild clears the selection, so the pair is selected again.
                ListaValores.setSelectedIndex(indice);
            }
        }
        else{
            // The scan also reaches the pair's own slot, but its old value differs from the new
            // one, so it never matches itself; with pairs 1=A and 2=B, changing 1 to 2 hits index
            // 1 and is rejected.
            boolean existe=false;
            for(int i=0; i<valores.size() && (!existe); i++)
                if( txtValor.getText().compareTo( (String)valores.elementAt(i) )==0 )
                    existe=true;
            // On a clash the vectors stay unchanged; clearing the value field makes the caret
            // listener disable Añadir.
            if(existe){
                txtValor.setText("");
                FrameAlerta alert= new FrameAlerta("Ya existe una etiqueta definida para este valor", "");
                alert.setVisible(true);
            }
            else{
                // Both vectors are written at the same index, so the pair keeps its place in the
                // list. The rebuild drops the selection, so Cambiar and Eliminar need a fresh
                // click.
                etiquetas.setElementAt(etiqueta_nueva, indice);
                valores.setElementAt(valor_nuevo, indice);
                
                LimpiarCampos();
                LimpiarBotones();
                ActualizarListaValores();
            }
        }
        
    }

    private void BotonAyudaActionPerformed(ActionEvent evt) {
        
    }

    private void ListaValoresValueChanged(ListSelectionEvent evt) {
        
    }

    private void BotonEliminarActionPerformed(ActionEvent evt) {
        
        // Both removals use the same index because the list model is rebuilt only afterwards, so
        // the selection still points at the original row for the second call.
        valores.removeElementAt( ListaValores.getSelectedIndex() );
        etiquetas.removeElementAt( ListaValores.getSelectedIndex() );
        
        LimpiarCampos();
        LimpiarBotones();
        ActualizarListaValores();
    }

    private void txtValorKeyReleased(KeyEvent evt) {
    }

    /**
     * Each pair becomes a row of the form "valor=etiqueta ", for example "3=C ". Aceptar is
     * enabled only while at least one pair exists.
     */
    private void ActualizarListaValores(){
        String add;
        
        modeloValores.removeAllElements();
        
        if( valores.size()>0 ){
            ListaValores.setEnabled(true);
            BotonAceptar.setEnabled(true);
            
            for(int i=0; i<valores.size(); i++){
                add = valores.elementAt(i) + "=" + etiquetas.elementAt(i) +" ";
                modeloValores.addElement(add);
            }
        }
        else
            BotonAceptar.setEnabled(false);

        
        ListaValores.setModel(modeloValores);
    }
    
    private void LimpiarCampos(){
        txtEtiqueta.setText("");
        txtValor.setText("");
    }
    
    private void LimpiarBotones(){
        BotonAñadir.setEnabled(false);
        BotonCambiar.setEnabled(false);
        BotonEliminar.setEnabled(false);
    }

    /**
     * True only when both fields hold at least one character; spaces count as content.
     */
    private boolean NoVacias(){
        if( txtEtiqueta.getText().length()==0 ) return false;
        if( txtValor.getText().length()==0 ) return false;
        return true;
    } 
    
    private void BotonAñadirActionPerformed(ActionEvent evt) {
        // The same non-empty test as `NoVacias`, checked again when the button fires.
        if( (txtValor.getText().length()>0) && (txtEtiqueta.getText().length()>0) ){
            boolean existe=false;
            
            // Rejects a value already present. The comparison is exact, so "1", " 1" and "01" are
            // three distinct values.
            for(int i=0; i<valores.size() && (!existe); i++)
                if( txtValor.getText().compareTo( (String)valores.elementAt(i) )==0 )
                    existe=true;
            
            if(existe){
                txtValor.setText("");
                FrameAlerta alert= new FrameAlerta("Ya existe una etiqueta definida para este valor", "");
                alert.setVisible(true);
            }
            else{
                        // Appending to both vectors keeps them parallel; the new pair shows as the
                        // last row.
                        valores.addElement(txtValor.getText());
                        etiquetas.addElement(txtEtiqueta.getText());
                        
                        LimpiarCampos();
                        LimpiarBotones();
                        ActualizarListaValores();
            }
        }
    }

    /**
     * Row 0 needs exactly seven pairs, each matching one of (1,a) to (7,g); labels are compared
     * after `toLowerCase`, values exactly. Add and change reject repeated values, so seven pairs
     * that set all seven flags are exactly that set. Example: "1=A" sets `encontrado[0]`, while
     * "1=B" sets nothing and the check fails.
     */
    private void BotonAceptarActionPerformed(ActionEvent evt) {
        if(fila==0){
            boolean encontrado[] = new boolean[7];
            // A wrong count shows the alert and keeps the dialog open for more edits.
            if(valores.size()!=7){
                FrameAlerta alert= new FrameAlerta("No has introducido los valores correctos", "");
                alert.setVisible(true);
            }
            else{
                boolean encontrados=true;
                
                for(int i=0; i<7; i++)
                    encontrado[i]=false;
                
                for(int i=0; i<7; i++){
                    String e = (String)etiquetas.elementAt(i);
                    String v = (String)valores.elementAt(i);
                    if( (e.toLowerCase().compareTo("a")==0) && (v.compareTo("1")==0) )
                        encontrado[0]=true;
                    else if( (e.toLowerCase().compareTo("b")==0) && (v.compareTo("2")==0) )
                        encontrado[1]=true;
                    else if( (e.toLowerCase().compareTo("c")==0) && (v.compareTo("3")==0) )
                        encontrado[2]=true;
                    else if( (e.toLowerCase().compareTo("d")==0) && (v.compareTo("4")==0) )
                        encontrado[3]=true;
                    else if( (e.toLowerCase().compareTo("e")==0) && (v.compareTo("5")==0) )
                        encontrado[4]=true;
                    else if( (e.toLowerCase().compareTo("f")==0) && (v.compareTo("6")==0) )
                        encontrado[5]=true;
                    else if( (e.toLowerCase().compareTo("g")==0) && (v.compareTo("7")==0) )
                        encontrado[6]=true;
                }
                
                // Stops at the first flag left false.
                for(int i=0; i<7 && encontrados; i++)
                    if(!encontrado[i])
                        encontrados=false;
                
                if(encontrados){
                    // On success the fixed summary string is written whatever order or letter case
                    // the user typed, for example "1=a" still yields "1, A"; the dialog then
                    // closes.
                    tabla.setValueAt("{1, A; 2, B; 3, C; 4, D; 5, E; 6, F; 7, G;}", fila, 5 );
                    dispose();
                }
                else{
                    FrameAlerta alert= new FrameAlerta("No has introducido los valores correctos", "");
                    alert.setVisible(true);
                }
            }
        }
        else{
            // Any other row needs exactly two pairs: 1 with aguas_arriba and 2 with aguas_abajo,
            // labels compared case-insensitively.
            boolean encontrado[] = new boolean[2];
            if(valores.size()!=2){
                FrameAlerta alert= new FrameAlerta("No has introducido los valores correctos", "");
                alert.setVisible(true);
            }
            else{
                boolean encontrados=true;
                
                for(int i=0; i<2; i++)
                    encontrado[i]=false;
                
                for(int i=0; i<2; i++){
                    String e = (String)etiquetas.elementAt(i);
                    String v = (String)valores.elementAt(i);
                    if( (e.toLowerCase().compareTo("aguas_arriba")==0) && (v.compareTo("1")==0) )
                        encontrado[0]=true;
                    else if( (e.toLowerCase().compareTo("aguas_abajo")==0) && (v.compareTo("2")==0) )
                        encontrado[1]=true;
                }
                
                for(int i=0; i<2 && encontrados; i++)
                    if(!encontrado[i])
                        encontrados=false;
                
                if(encontrados){
                    // Writes the fixed two-pair summary into column 5 of the row and closes.
                    tabla.setValueAt("{1, Aguas_Arriba; 2, Aguas_Abajo;}", fila, 5 );
                    dispose();
                }
                else{
                    FrameAlerta alert= new FrameAlerta("No has introducido los valores correctos", "");
                    alert.setVisible(true);
                }
            }
        }
            
    }

    /**
     * Both caret listeners apply the same rule, so Añadir follows whichever field changed,
     * including programmatic clears.
     */
    private void txtEtiquetaCaretUpdate(CaretEvent evt) {
        if( NoVacias() )
            BotonAñadir.setEnabled(true);
        else
            BotonAñadir.setEnabled(false);
    }

    /**
     * Mirror of the label field's listener, so either field alone can switch Añadir on or off.
     */
    private void txtValorCaretUpdate(CaretEvent evt) {
        if( NoVacias() )
            BotonAñadir.setEnabled(true);
        else
            BotonAñadir.setEnabled(false);
    }

    /**
     * Closes without touching the table; the pairs held in the vectors are lost with the dialog.
     */
    private void BotonCancelarActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Evita el parpadeo del componente
     */
    public  void update(Graphics g) {
        // `paintAll` paints this frame and all of its subcomponents.
        paintAll(g);
    }
    
    /**
     * Widget fields are created and laid out in `initComponents`, which must run before any
     * handler or refresh uses them.
     */
    private JButton BotonAceptar;
    private JButton BotonAyuda;
    private JButton BotonAñadir;
    private JButton BotonCambiar;
    private JButton BotonCancelar;
    private JButton BotonEliminar;
    private JList ListaValores;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTextField txtEtiqueta;
    private JTextField txtValor;
    
}
