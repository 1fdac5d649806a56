// Stand-in for an unidentified outside value type (parsing.ParsedEntry) with a payload.
package parsing;

public class ParsedEntry {
    public Object payload;
}
