// Stand-in for the game's text (Text/MutableText), intermediary name class_2561.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class class_2561 {
    private final String content;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String content) {
        this.content = content;
    }

    public static class_2561 method_43470(String s) {
        return new class_2561(s);
    }

    public static class_2561 method_30163(String s) {
        return new class_2561(s);
    }

    public static class_2561 method_43473() {
        return new class_2561("");
    }

    public class_2561 method_10862(class_2583 s) {
        style = s;
        return this;
    }

    public class_2561 method_27692(class_124 f) {
        return method_10862(style.method_10977(f));
    }

    public class_2561 method_10852(class_2561 t) {
        siblings.add(t);
        return this;
    }

    public class_2561 method_27693(String s) {
        return method_10852(method_43470(s));
    }

    public class_2561 method_27661() {
        class_2561 c = new class_2561(content).method_10862(style);
        c.siblings.addAll(siblings);
        return c;
    }

    public String getString() {
        StringBuilder b = new StringBuilder(content);
        siblings.forEach(t -> b.append(t.getString()));
        return b.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2561 t && content.equals(t.content) && style.equals(t.style) && siblings.equals(t.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(content, style, siblings);
    }

    /**
     * Gives the plain string here, where the game's toString prints the content together with its
     * style and siblings.
     */
    @Override
    public String toString() {
        return getString();
    }
}
