package ejercicio6_3;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Drives the dialogs as a user does, on the Swing event thread: finds their parts as they are
 * seen (buttons by their text) and clicks them with the mouse.
 */
class Usuario {

    interface Pasos { void hacer() throws Exception; }

    /** Runs the steps on the event thread and rethrows what they throw, failed assertions too. */
    static void enEdt(Pasos pasos) throws Throwable {
        Throwable[] fallo = new Throwable[1];
        SwingUtilities.invokeAndWait(() -> {
            try { pasos.hacer(); } catch (Throwable t) { fallo[0] = t; }
        });
        if (fallo[0] != null) throw fallo[0];
    }

    /** Closes every window a test left open. */
    static void cerrarTodo() throws Throwable {
        enEdt(() -> { for (Frame f : Frame.getFrames()) f.dispose(); });
    }

    /** Presses, releases and clicks the left mouse button at the middle of the component. */
    static void clic(Component c) {
        clicEn(c, c.getWidth() / 2, c.getHeight() / 2);
    }

    /** Clicks line i of the list. */
    static void clic(JList lista, int i) {
        Rectangle r = lista.getCellBounds(i, i);
        clicEn(lista, (int) r.getCenterX(), (int) r.getCenterY());
    }

    private static void clicEn(Component c, int x, int y) {
        c.dispatchEvent(raton(c, MouseEvent.MOUSE_PRESSED, x, y, InputEvent.BUTTON1_DOWN_MASK));
        c.dispatchEvent(raton(c, MouseEvent.MOUSE_RELEASED, x, y, 0));
        c.dispatchEvent(raton(c, MouseEvent.MOUSE_CLICKED, x, y, 0));
    }

    private static MouseEvent raton(Component c, int id, int x, int y, int mods) {
        return new MouseEvent(c, id, System.currentTimeMillis(), mods, x, y, 1, false, MouseEvent.BUTTON1);
    }

    static <T extends Component> List<T> buscar(Container c, Class<T> tipo) {
        List<T> hallados = new ArrayList<>();
        for (Component hijo : c.getComponents()) {
            if (tipo.isInstance(hijo)) hallados.add(tipo.cast(hijo));
            if (hijo instanceof Container) hallados.addAll(buscar((Container) hijo, tipo));
        }
        return hallados;
    }

    static AbstractButton boton(Container c, String texto) {
        for (AbstractButton b : buscar(c, AbstractButton.class))
            if (texto.equals(b.getText())) return b;
        throw new AssertionError("no button " + texto);
    }

    static JTextField campo(Container c, int i) {
        return buscar(c, JTextField.class).get(i);
    }

    static JList lista(Container c) {
        return buscar(c, JList.class).get(0);
    }

    static List<Object> lineas(JList lista) {
        List<Object> lineas = new ArrayList<>();
        for (int i = 0; i < lista.getModel().getSize(); i++) lineas.add(lista.getModel().getElementAt(i));
        return lineas;
    }

    /** Checks that one alert is open with these two lines, then closes it with its Aceptar. */
    static void alerta(String mensaje, String detalle) {
        List<FrameAlerta> abiertas = new ArrayList<>();
        for (Frame f : Frame.getFrames())
            if (f instanceof FrameAlerta && f.isVisible()) abiertas.add((FrameAlerta) f);
        assertEquals(1, abiertas.size());
        FrameAlerta alerta = abiertas.get(0);
        List<String> textos = new ArrayList<>();
        for (JLabel l : buscar(alerta.getContentPane(), JLabel.class)) textos.add(l.getText());
        assertEquals(List.of(mensaje, detalle), textos);
        clic(boton(alerta, "Aceptar"));
        assertFalse(alerta.isDisplayable());
    }
}
