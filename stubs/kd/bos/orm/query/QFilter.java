// Stand-in for the platform's query filter: one condition, readable as text.
package kd.bos.orm.query;

public class QFilter {
    private final String text;

    public QFilter(String property, String cp, Object value) {
        this.text = property + " " + cp + " " + value;
    }

    @Override
    public String toString() {
        return text;
    }
}
