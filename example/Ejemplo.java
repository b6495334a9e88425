/*
 * Builds a window that hosts the package's two dialogs on shared data: a 2×6 table, a status label
 * that starts as "pendiente", and a Vector of Variable objects made from the command-line
 * arguments in their order. Each button click builds a new dialog and hands it those same objects,
 * so whatever a dialog writes appears directly in this window's table or label.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import ejercicio6_3.FrameEtiquetasValor;
import ejercicio6_3.FramePonderarCasos;
import ejercicio6_3.Variable;

/**
 * The calling program's part: a table, a label and the variables named on the command line, and a
 * button that opens each dialog. What a dialog hands back is seen here: column 5 of the row, and
 * the label's text.
 */
public class Ejemplo extends JFrame{
    /**
     * Two rows and six columns; FrameEtiquetasValor is given this table and the row, and the tests
     * read its result from column 5.
     */
    JTable tabla = new JTable(2, 6);
    JLabel hecho = new JLabel("pendiente");
    /**
     * Raw Vector of Variable, in command-line order; FramePonderarCasos receives this same object.
     */
    Vector variables = new Vector();
    
    public Ejemplo(String nombres[]){
        for(int i=0; i<nombres.length; i++)
            variables.addElement(new Variable(nombres[i]));
        
        JScrollPane jScrollPane1 = new JScrollPane(tabla);
        JButton BotonEtiquetas = new JButton("Etiquetas de valor");
        JButton BotonPonderar = new JButton("Ponderar casos");

        // A null layout means every component is placed only by the setBounds calls below; without
        // them a component keeps a zero size and is not seen.
        getContentPane().setLayout(null);
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Ejemplo");
        
        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(10, 10, 560, 60);
        getContentPane().add(hecho);
        hecho.setBounds(10, 80, 300, 14);
        
        BotonEtiquetas.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // getSelectedRow returns -1 when no row is selected, so Math.max sends row 0
                // instead, e.g. no selection gives 0 and row 1 stays 1.
                new FrameEtiquetasValor(Math.max(tabla.getSelectedRow(), 0), tabla).setVisible(true);
            }
        });
        getContentPane().add(BotonEtiquetas);
        BotonEtiquetas.setBounds(10, 105, 170, 23);
        
        BotonPonderar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                new FramePonderarCasos(variables, hecho).setVisible(true);
            }
        });
        getContentPane().add(BotonPonderar);
        BotonPonderar.setBounds(190, 105, 170, 23);
        
        setBounds(100, 100, 590, 175);
    }
    
    public static void main(String args[]){
        // The frame is built and shown on the Swing event thread.
        SwingUtilities.invokeLater(() -> new Ejemplo(args).setVisible(true));
    }
}
