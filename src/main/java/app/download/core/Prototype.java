/*
 * A base class whose clone calls Object.clone and rethrows CloneNotSupportedException wrapped in a
 * RuntimeException. The five nested subclasses add nothing and inherit that clone.
 */
package app.download.core;

public class Prototype {

    @Override
    public Prototype clone() {
        try {
            return (Prototype) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public static class ConcreteA extends  Prototype{

    }

    public static class ConcreteB extends  Prototype{

    }

    public static class ConcreteC extends  Prototype{

    }
    public static class ConcreteD extends  Prototype{

    }
    public static class ConcreteE extends  Prototype{

    }
}
