/*
 * Tests FrameEtiquetasValor through its visible controls. Each test opens the dialog on one row of
 * a 2×6 table and adds value and label pairs with the two text fields and Añadir. It edits or
 * removes a pair by clicking its list line, or accepts, and then checks the list lines, the alerts
 * and cell (row, 5). Every step runs on the Swing event thread through Usuario.enEdt.
 */
package ejercicio6_3;

import static ejercicio6_3.Usuario.*;
import static org.junit.Assert.*;

import java.util.List;

import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

public class FrameEtiquetasValorTest {

    /**
     * Same shape as the table in Ejemplo, so column 5 exists in both rows.
     */
    private final JTable tabla = new JTable(2, 6);
    private FrameEtiquetasValor dialogo;

    @After
    public void cerrar() throws Throwable {
        // Disposes every frame, alerts included, so the next test's lookups do not find windows
        // left over from this one.
        cerrarTodo();
    }

    private void abrir(int fila) {
        // Marks the cell beforehand, so a rejected or cancelled dialog can be told apart from one
        // that wrote its result.
        tabla.setValueAt("antes", fila, 5);
        dialogo = new FrameEtiquetasValor(fila, tabla);
        dialogo.setVisible(true);
    }

    private void escribir(String valor, String etiqueta) {
        // Field 0 holds the value and field 1 holds the label, in the order the fields are found
        // in the component tree.
        campo(dialogo, 0).setText(valor);
        campo(dialogo, 1).setText(etiqueta);
    }

    private void anadir(String valor, String etiqueta) {
        escribir(valor, etiqueta);
        clic(boton(dialogo, "Añadir"));
    }

    private void aceptarCon(String... pares) {
        // Takes the arguments two at a time as value, label; an odd count would read past the end
        // of the array.
        for (int i = 0; i < pares.length; i += 2) anadir(pares[i], pares[i + 1]);
        clic(boton(dialogo, "Aceptar"));
    }

    @Test
    public void anadePares() throws Throwable {
        enEdt(() -> {
            abrir(0);
            // Añadir stays disabled until both fields hold text, and it turns disabled again after
            // each add clears them.
            assertFalse(boton(dialogo, "Añadir").isEnabled());
            escribir("", "a");
            assertFalse(boton(dialogo, "Añadir").isEnabled());
            campo(dialogo, 0).setText("1");
            assertTrue(boton(dialogo, "Añadir").isEnabled());
            campo(dialogo, 1).setText("");
            assertFalse(boton(dialogo, "Añadir").isEnabled());
            campo(dialogo, 1).setText("a");
            clic(boton(dialogo, "Añadir"));
            anadir("2", "b");
            assertEquals(List.of("1=a ", "2=b "), lineas(lista(dialogo)));
            assertEquals("", campo(dialogo, 0).getText());
            assertFalse(boton(dialogo, "Añadir").isEnabled());

            anadir("1", "c");
            // A value already in the list gives an alert with an empty detail and leaves the list
            // unchanged. The value field is cleared, but the label is kept.
            alerta("Ya existe una etiqueta definida para este valor", "");
            assertEquals(List.of("1=a ", "2=b "), lineas(lista(dialogo)));
            assertEquals("", campo(dialogo, 0).getText());
            assertEquals("c", campo(dialogo, 1).getText());
        });
    }

    @Test
    public void cambiaElParElegido() throws Throwable {
        enEdt(() -> {
            abrir(0);
            anadir("1", "a");
            anadir("2", "b");
            // Clicking a line loads its pair back into the two fields.
            clic(lista(dialogo), 1);
            assertEquals("2", campo(dialogo, 0).getText());
            assertEquals("b", campo(dialogo, 1).getText());
            campo(dialogo, 1).setText("x");
            clic(boton(dialogo, "Cambiar"));
            assertEquals(List.of("1=a ", "2=x "), lineas(lista(dialogo)));
            // A second Cambiar with no new click still edits the same line.
            campo(dialogo, 1).setText("y");
            clic(boton(dialogo, "Cambiar"));
            assertEquals(List.of("1=a ", "2=y "), lineas(lista(dialogo)));

            clic(lista(dialogo), 1);
            campo(dialogo, 0).setText("3");
            clic(boton(dialogo, "Cambiar"));
            // The value can be changed too, in place. After that Cambiar is disabled until a line
            // is clicked again.
            assertEquals(List.of("1=a ", "3=y "), lineas(lista(dialogo)));
            assertFalse(boton(dialogo, "Cambiar").isEnabled());

            clic(lista(dialogo), 1);
            campo(dialogo, 0).setText("1");
            // Changing the value to one that another line already has is rejected in the same way
            // as a duplicate add.
            clic(boton(dialogo, "Cambiar"));
            alerta("Ya existe una etiqueta definida para este valor", "");
            assertEquals(List.of("1=a ", "3=y "), lineas(lista(dialogo)));
        });
    }

    @Test
    public void eliminaElParElegido() throws Throwable {
        enEdt(() -> {
            abrir(0);
            anadir("1", "a");
            anadir("2", "b");
            anadir("3", "c");
            clic(lista(dialogo), 1);
            campo(dialogo, 1).setText("x");
            clic(boton(dialogo, "Cambiar"));
            clic(boton(dialogo, "Eliminar"));
            assertEquals(List.of("1=a ", "3=c "), lineas(lista(dialogo)));
        });
    }

    @Test
    public void aceptaLosSietePares() throws Throwable {
        enEdt(() -> {
            abrir(0);
            // The pairs are given out of order and some labels are in lower case. The expected
            // cell lists them sorted by value, each label with a capital first letter, as "{value,
            // Label; ...}".
            aceptarCon("7", "G", "1", "a", "3", "c", "2", "B", "5", "e", "4", "d", "6", "f");
            assertEquals("{1, A; 2, B; 3, C; 4, D; 5, E; 6, F; 7, G;}", tabla.getValueAt(0, 5));
            assertFalse(dialogo.isDisplayable());
        });
    }

    @Test
    public void aceptaAguasEnOtraFila() throws Throwable {
        enEdt(() -> {
            abrir(1);
            aceptarCon("2", "Aguas_Abajo", "1", "aguas_arriba");
            // On row 1 the accepted pairs are 1 with aguas_arriba and 2 with aguas_abajo, and the
            // letter after the underscore is capitalized as well.
            assertEquals("{1, Aguas_Arriba; 2, Aguas_Abajo;}", tabla.getValueAt(1, 5));
            assertFalse(dialogo.isDisplayable());
        });
    }

    /**
     * A rejected set shows one alert, leaves the "antes" marker in the cell and keeps the dialog
     * open.
     */
    private void rechaza(int fila, String... pares) throws Throwable {
        enEdt(() -> {
            abrir(fila);
            aceptarCon(pares);
            alerta("No has introducido los valores correctos", "");
            assertEquals("antes", tabla.getValueAt(fila, 5));
            assertTrue(dialogo.isDisplayable());
        });
    }

    @Test
    public void rechazaUnConjuntoIncorrecto() throws Throwable {
        // The rejected cases are: only two pairs; seven pairs with 8 in place of 7; a single pair
        // on row 1; and the two labels of row 1 swapped.
        rechaza(0, "1", "a", "2", "b");
        rechaza(0, "1", "a", "2", "b", "3", "c", "4", "d", "5", "e", "6", "f", "8", "g");
        rechaza(1, "1", "aguas_arriba");
        rechaza(1, "1", "aguas_abajo", "2", "aguas_arriba");
    }

    @Test
    public void cancelarNoTocaLaTabla() throws Throwable {
        enEdt(() -> {
            abrir(0);
            anadir("1", "a");
            // Cancel closes the dialog even with a pair added, and the cell keeps its marker.
            clic(boton(dialogo, "Cancelar"));
            assertFalse(dialogo.isDisplayable());
            assertEquals("antes", tabla.getValueAt(0, 5));
        });
    }
}
