/*
 * Records labelled timestamps and reports the milliseconds between consecutive marks plus the
 * total, with slot 0 holding the construction time as Start. For example, Start at 1000, add(a) at
 * 1005 and add(b) at 1012 give 5 a, 7 b and 12 Total.
 */
package de.welverio.gtdstools.webgtds.aludo;

/*
 *  Zeitmessung.java  - Java Class for zeitmessung
 */

class Zeitmessung {
    private String[] s;
    private long[] n;
    private int i;
    private int d;
    
    public Zeitmessung(int dp) {
        d= dp;
        i= 0;
        s= new String[d];
        n= new long[d];
        s[0]= "Start";
        n[0]= System.currentTimeMillis();
    }
    
    public Zeitmessung() {
        this(20);
    }
    
    public void add(String m)
    {
        // The arrays double when full, from 20 up to 10240 slots, and after that further marks are
        // dropped.
        if (i >= d-1)
        {
            if (d > 10000) return;
            String[] ps= new String[d*2];
            long[] pn= new long[d*2];
            System.arraycopy(s, 0, ps, 0, d);
            System.arraycopy(n, 0, pn, 0, d);
            s= ps;
            n= pn;
            d= d*2;
        }
        i++;
        n[i]= System.currentTimeMillis();
        s[i]= m;
    }
    
    public String ergebnis()
    {
        String r= "";
        int j;
        for (j= 1; j <= i; j++)
            r += (n[j]-n[j-1]) +" "+ s[j] +"\n";
        r += (n[i]-n[0]) +" Total\n";
        return r;
    }
}
