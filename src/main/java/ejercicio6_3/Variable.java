package ejercicio6_3;

/**
 * A variable of the calling program, as FramePonderarCasos lists it: by its name.
 */
public class Variable{
    String nombre;
    
    public Variable(String nom){
        nombre=nom;
    }
    
}
