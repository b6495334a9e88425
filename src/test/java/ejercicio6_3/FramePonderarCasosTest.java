/*
 * Tests FramePonderarCasos by clicking its radio buttons, list, arrow button and text field. The
 * label shared with the dialog starts as "pendiente" and turns "ok" only on an accepted choice.
 * Each test builds its Variable vector from names in the same way Ejemplo does, and then checks
 * the list, the field contents, the alert lines and whether the dialog is still open.
 */
package ejercicio6_3;

import static ejercicio6_3.Usuario.*;
import static org.junit.Assert.*;

import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

public class FramePonderarCasosTest {

    /**
     * Starts as "pendiente", so "ok" can only come from an accepted dialog.
     */
    private final JLabel hecho = new JLabel("pendiente");
    private FramePonderarCasos dialogo;

    @After
    public void cerrar() throws Throwable {
        cerrarTodo();
    }

    private void abrir(String... nombres) {
        // A raw Vector of Variable objects in the given order, as in Ejemplo.
        Vector variables = new Vector();
        for (String nombre : nombres) variables.addElement(new Variable(nombre));
        dialogo = new FramePonderarCasos(variables, hecho);
        dialogo.setVisible(true);
    }

    private void aceptarCon(String frecuencia) {
        // The field is typed into only after this option is chosen, since the option is what
        // enables it.
        clic(boton(dialogo, "Ponderar casos mediante"));
        campo(dialogo, 0).setText(frecuencia);
        clic(boton(dialogo, "Aceptar"));
    }

    @Test
    public void listaLosNombresEnOrden() throws Throwable {
        enEdt(() -> {
            abrir("EDAD", "PESO", "FRECUENCIA2", "ALTURA");
            // The list shows the names exactly in the order they were passed.
            assertEquals(List.of("EDAD", "PESO", "FRECUENCIA2", "ALTURA"), lineas(lista(dialogo)));
        });
    }

    @Test
    public void lasOpcionesActivanLaFlechaYElCampo() throws Throwable {
        enEdt(() -> {
            abrir("EDAD", "FRECUENCIA1");
            clic(boton(dialogo, "Ponderar casos mediante"));
            assertTrue(campo(dialogo, 0).isEnabled());
            // The arrow button has empty text, so it is found by the text "".
            assertTrue(boton(dialogo, "").isEnabled());
            clic(boton(dialogo, "No ponderar los casos"));
            assertFalse(campo(dialogo, 0).isEnabled());
            assertFalse(boton(dialogo, "").isEnabled());

            clic(boton(dialogo, "Ponderar casos mediante"));
            clic(lista(dialogo), 1);
            clic(boton(dialogo, ""));
            assertEquals("FRECUENCIA1", campo(dialogo, 0).getText());
            clic(boton(dialogo, "Restablecer"));
            assertEquals("", campo(dialogo, 0).getText());
        });
    }

    @Test
    public void aceptaLaVariableDeFrecuencia() throws Throwable {
        enEdt(() -> {
            abrir("EDAD", "FRECUENCIA1");
            // The name is matched regardless of case: "frecuencia1" is accepted for FRECUENCIA1,
            // and the dialog closes after setting the label.
            aceptarCon("frecuencia1");
            assertEquals("ok", hecho.getText());
            assertFalse(dialogo.isDisplayable());

            hecho.setText("pendiente");
            abrir("EDAD", "PESO", "ALTURA", "FRECUENCIA2");
            // With a different variable list, FRECUENCIA2 is the name that is accepted.
            aceptarCon("Frecuencia2");
            assertEquals("ok", hecho.getText());
            assertFalse(dialogo.isDisplayable());
        });
    }

    @Test
    public void rechazaOtraVariableOSinPonderar() throws Throwable {
        enEdt(() -> {
            abrir("EDAD", "FRECUENCIA1");
            aceptarCon("EDAD");
            // A wrong name gives an alert whose detail is the expected name.
            alerta("La variable de frecuencia debe ser:", "FRECUENCIA1");
            clic(boton(dialogo, "No ponderar los casos"));
            clic(boton(dialogo, "Aceptar"));
            // Accepting without the weighting option gives a separate alert that names the option.
            alerta("Debes seleccionar la opción:", "'Ponderar casos mediante'");

            // Opens a second dialog while the first one stays open; from here the lookups search
            // only the new dialog.
            abrir("EDAD", "PESO", "ALTURA", "FRECUENCIA2");
            aceptarCon("FRECUENCIA1");
            alerta("La variable de frecuencia debe ser:", "FRECUENCIA2");
            // After a rejection the label stays "pendiente" and the dialog stays open.
            assertEquals("pendiente", hecho.getText());
            assertTrue(dialogo.isDisplayable());
        });
    }

    @Test
    public void cancelarNoTocaLaEtiqueta() throws Throwable {
        enEdt(() -> {
            abrir("EDAD", "FRECUENCIA1");
            // Cancel closes the dialog and leaves the label unchanged.
            clic(boton(dialogo, "Cancelar"));
            assertFalse(dialogo.isDisplayable());
            assertEquals("pendiente", hecho.getText());
        });
    }
}
