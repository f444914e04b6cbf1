// Stand-in for AndDown (com.commonsware.cwac.anddown), a native Markdown renderer that no registry serves here; it hands on to commonmark.
package com.commonsware.cwac.anddown;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

/** Turns Markdown into HTML. */
public class AndDown {

    private final Parser parser = Parser.builder().build();
    private final HtmlRenderer renderer = HtmlRenderer.builder().build();

    public String markdownToHtml(String raw) {
        return renderer.render(parser.parse(raw));
    }
}
