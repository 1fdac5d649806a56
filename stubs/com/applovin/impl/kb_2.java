// Stand-in for AppLovin's mediation debugger list item (com.applovin.impl.kb_2).
package com.applovin.impl;

public class kb_2 {
}
