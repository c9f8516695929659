/*
 * Searches DNA sequences for an ordered chain of up to ten short motifs, each with IUPAC ambiguity
 * codes, a number of allowed mismatches and a gap range, on the forward strand, the reverse strand
 * or both. Pressing the dialog's Start button runs the whole search inside actionPerformed. It
 * reads each source into genome segments: a local GenBank or FASTA file, or, with searchtype 2, a
 * GenBank record fetched from NCBI for each GI number in a list file. It then tries every base as
 * a start point, using run_the_comparision for each motif window, generate_reverse_complement for
 * the opposite strand and return_largest_value to size the reported hit. Formatted hits,
 * optionally annotated through GeneParse, accumulate in resultstrings, and the dialog disposes
 * itself when the loop ends.
 */
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * The dialog is its own listener for the Start button, and the search keeps all its working state
 * in instance fields that actionPerformed fills during each press.
 */
class JDSASearch extends JDialog implements ActionListener {
   private JFrame    parentFrame;          // Reference to parent frame
   private JPanel    topPanel;             // Panel to hold objects

   // Variables to hold search formation //
   private String[] fragment = new String[]{"","","","","","","","","",""};
   /**
    * fragment, tol, n_min and n_max hold, per motif, the pattern, the allowed mismatches and the
    * least and most gap bases after its referenced motif; the constructor fills only the first
    * number_of_sequence_fragments slots of these ten, so at most ten motifs fit.
    */
   private int[] tol = new int[]{0,0,0,0,0,0,0,0,0,0};
   public GeneParse geneparser;
   /**
    * Holds the 1-based start position (counter1+1) of each hit in the current file, indexed by
    * found_fragment_number, which restarts at 0 for every file.
    */
   public int[] resultantnums = new int[15000];
   /**
    * Hit text for the current file; after the scan it is extended with source name, strand mark
    * and annotation, then copied into resultstrings.
    */
   String[] found_matching_sequence = new String[15000];
   char[] current;
   int comparison=-1;
   int results=0;
   int sflt=0;
   int parse_counter=0;
   int[] n_max = new int[]{0,0,0,0,0,0,0,0,0,0};
   int[] n_min = new int[]{0,0,0,0,0,0,0,0,0,0};
   /**
    * Filled from the GI list file in searchtype 2, one entry per accepted line, with gi_descriptor
    * holding the matching label shown in results.
    */
   public int[] gi = new int[5000];
   public String[] gi_descriptor = new String[5000];
   /**
    * Parallel to resultantnums: true when the hit was found on the reverse strand, which adds a
    * [C] mark to its text.
    */
   public boolean[] iscomplementstrand = new boolean[15000];
   public BufferedReader in;
   String currentread="", tempstring="";
   int number_of_sequence_fragments;
   int totalnum=0;
   /**
    * Collects every formatted hit of the whole run, each ending in a newline, with totalnum
    * counting the filled slots across all files.
    */
   public String[] resultstrings = new String[15000];
   boolean pullcds=false;
   public String resultanthits = "";

   /**
    * A GenBank source uses only slot 0, while a FASTA source gets one slot per '>' record, up to
    * 50, with fasta_descriptors holding that record's header line at the same index.
    */
   public String[] genome = new String[50];
   int number_of_fasta_fragments = 0;
   String[]  fasta_descriptors = new String[50];
   /**
    * haderrors is set only by an IOException; gotresults turns true once any hit is recorded.
    */
   public boolean haderrors = false;
   public boolean gotresults = false;
   public boolean this_is_a_fasta_file = false;
   public JProgressBar progress;
   public JButton gosearch;
   public JLabel filescompleted;
   public JLabel hitsfound;
   private int initerations;
   private int number_of_files_to_search;
   private String[] infrags;
   private int[] inmismatch;
   private int[] inmin;
   private int[] inmax;
   private int[] inrefs;
   /**
    * For the start position being tried, the end offset of each matched motif measured from
    * counter1; it is zeroed before each strand's attempt.
    */
   private int[] current_positive_for_sequence_fragment;
   /**
    * Value 1 searches the files in templatefiles directly; value 2 treats templatefiles[0] as a
    * list of GI numbers and fetches each record over HTTP.
    */
   int searchtype = 0;
   int found_fragment_number = 0;
   /**
    * When true, GenBank header lines are gathered and each hit is annotated through GeneParse.
    */
   boolean shouldparse = false;
   File[] templatefiles;
   String genomeholder="";
   int strandfilt=0;




   //#####################################  Constructor
   public JDSASearch( JFrame parent, boolean shouldparse, int number_of_sequence_fragments,  String[] infrags,  int[] inmismatch,  int[] inmin,  int[] inmax, int searchtype, int[] inrefs,  File[] templatefiles, int strandfilt) {
      super( parent );
      parentFrame = parent;
      setTitle("Searching....");
      setSize(310, 130);
      topPanel = new JPanel();
      topPanel.setPreferredSize( new Dimension( 310, 130 ) );
      getContentPane().add( topPanel );
      topPanel.setLayout(new FlowLayout());
      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      this.shouldparse=shouldparse;     this.templatefiles = templatefiles;
      this.strandfilt = strandfilt;

      this.searchtype = searchtype;
      filescompleted = new JLabel("Search progress: Press START");
      filescompleted.setPreferredSize(new Dimension(280,24));
      hitsfound = new JLabel("Hits found: 0");
      hitsfound.setPreferredSize(new Dimension(280,24));
      topPanel.add(filescompleted);   topPanel.add(hitsfound);
      progress = new JProgressBar();
      progress.setPreferredSize(new Dimension(300,20));
      progress.setMinimum(0);
      progress.setValue(0);
      progress.setBounds(0,0,0,0);
      topPanel.add(progress);
      gosearch = new JButton("Start Search"); topPanel.add(gosearch);
      gosearch.addActionListener( this );
      // Each inrefs[e] is used as an index into current_positive_for_sequence_fragment, so it must
      // lie between 0 and number_of_sequence_fragments-1. A motif that refers to itself or to a
      // later motif is placed from counter1, since that slot is still zero when it is read.
      this.inrefs = new int[number_of_sequence_fragments]; current_positive_for_sequence_fragment = new int[number_of_sequence_fragments];
      for(int e=0; e<number_of_sequence_fragments; e++){
         fragment[e] = infrags[e]; tol[e] = inmismatch[e]; n_max[e] = inmax[e]; n_min[e] = inmin[e]; this.inrefs[e] = inrefs[e]; }
      this.number_of_sequence_fragments = number_of_sequence_fragments;
      addWindowListener( new WindowAdapter()
      {  public void windowClosing( WindowEvent event )
         {}
      });
   }
   //##################################### End of Constructor



   //admin for action events

   public void actionPerformed(ActionEvent event) {
      // The whole search runs inside this call, so the dialog does not handle other events until
      // it returns.
      if (event.getSource() == gosearch) {
         int counter1=0, counter3=0;
         try{
            // Clearing all 15000 slots and the counts keeps values from a previous run out of this one.
            results=0; totalnum=0; gotresults=false; haderrors=false;
            for(int recount=0; recount<15000; recount++){
               resultantnums[recount]=0; resultstrings[recount]=""; this.found_matching_sequence[recount]=""; }
            if(searchtype==1){
               this.number_of_files_to_search = templatefiles.length;
            }
            else if(searchtype==2){  // The first template file lists the GI numbers to fetch, optionally followed by a quoted title
               // A line that does not begin with the GI digits, a blank one included, is skipped.
               // Text between the first two quotes becomes the descriptor when the first quote is
               // not the first character; otherwise the GI digits are used. At most 5000 lines fit.
               File listfile = this.templatefiles[0];
               BufferedReader listreader = new BufferedReader(new FileReader(listfile));
               String listline="";
               int mark=0;
               number_of_files_to_search = 0;
               do{
                  listline = listreader.readLine();
                  if(listline!=null){
                     listline=listline.trim();
                     char listchars[] = listline.toCharArray();
                     int thecounter=0; String gistring="";
                     // continue in this do-while jumps to the loop condition, which passes for a
                     // non-null line, so reading goes on with the next line.
                     if(listchars.length==0 || Character.isDigit(listchars[0])==false){continue;}
                     while(Character.isDigit(listchars[thecounter])){
                        gistring = gistring + listchars[thecounter];
                        thecounter++;
                        if(listchars.length==thecounter) break;
                     }
                     // For a line such as 12345 "E. coli K-12" this stores 12345 and the
                     // descriptor E. coli K-12; a bare 12345 gets the descriptor 12345.
                     gi[number_of_files_to_search]= Integer.parseInt(gistring);
                     if(listline.indexOf("\"")>0 && listline.indexOf("\"")!= listline.lastIndexOf("\"")){
                        String title = ""; thecounter = listline.indexOf("\"")+1;
                        do{
                           if(listchars[thecounter]!='\"'){title = title+listchars[thecounter];}
                           else{break;}
                           thecounter++;
                           if(listchars.length==thecounter) break;
                        }while(true);
                        this.gi_descriptor[number_of_files_to_search]= title;
                     }
                     else{
                        this.gi_descriptor[number_of_files_to_search] = gistring;
                     }
                     number_of_files_to_search++;
                  }
               }while(listline!=null);
               listreader.close();
            }
            // One progress step per source, advanced after each file or record is scanned.
            progress.setMaximum(number_of_files_to_search);
            fileloop:
            for(int currentfile=0; currentfile<number_of_files_to_search; currentfile++){
               // A fresh header buffer for each source keeps one file's annotation text out of the
               // next file's GeneParse call.
               StringBuffer currentparse = new StringBuffer();  found_fragment_number = 0;
               if(searchtype==2){
                  // The record is requested in GenBank text form, so it goes through the same
                  // header and ORIGIN parsing as a local GenBank file.
                  URL url = new URL("http://www.ncbi.nlm.nih.gov/entrez/query.fcgi?cmd=Retrieve&db=Nucleotide&list_uids=" +gi[currentfile]+ "&dopt=GenBank");
                  URLConnection urlc = url.openConnection();
                  in = new BufferedReader(new InputStreamReader(urlc.getInputStream()));
               }
               else{
                  File templatefile = templatefiles[currentfile];
                  in = new BufferedReader(new FileReader(templatefile));
               }
                  this_is_a_fasta_file = false;
                  number_of_fasta_fragments = 0;
                  genomeholder="";
                  // Segments are cleared to empty strings so that the FASTA branch can append
                  // lines to them with plain concatenation.
                  for(int clear=0; clear<50; clear++){fasta_descriptors[clear]="";this.genome[clear]="";}
                      // Only the first line decides the format: a '>' at its very start marks
                      // FASTA, anything else is read as GenBank.
                      currentread = in.readLine();
                      if(currentread!=null){current = currentread.trim().toCharArray();}
                      if(currentread!=null && currentread.indexOf(">")==0){
                         // A FASTA source has no GenBank header, so annotation is switched off;
                         // the field stays false for every later source in this run.
                         shouldparse=false; this_is_a_fasta_file=true; }
                      if(this_is_a_fasta_file==false){
                         // Collect the GenBank header up to the ORIGIN line
                         do{
                            // Requiring more than four characters after trimming guarantees that
                            // indexes 0 to 3 read below exist.
                            if(currentread!=null && currentread.trim().length()>4){
                               current = currentread.trim().toCharArray();
                               if(shouldparse){
                                  // Header lines whose trimmed text starts with a digit,
                                  // whitespace and two letters are left out; all others are kept,
                                  // each followed by a $ separator.
                                  if(Character.isDigit(current[0])==false || Character.isWhitespace(current[1])==false || Character.isLetter(current[2])==false || Character.isLetter(current[3])==false){
                                     currentparse.append(currentread); currentparse.append("$");
                                  }
                               }
                            }
                            currentread = in.readLine();
                         }while((currentread!= null && currentread.trim().indexOf("ORIGIN")!=0));
                         // current still holds a header line, and the ORIGIN line holds no bases.
                         current = new char[0];
                      }
					StringBuffer sb= new StringBuffer();
               // In GenBank form each sequence line starts with its position number, so only
               // letters are kept and digits and spaces are dropped; the read ends at the first
               // line not starting with a digit.
               do{
                     if(this_is_a_fasta_file==false){
                     for(int looker=0; looker<current.length; looker++){
                        if(Character.isLetter(current[looker])){
                           sb.append(current[looker]);
                        }
                     }
                     currentread = in.readLine();
                     if(currentread!=null){currentread=currentread.trim(); current = currentread.toCharArray();
                        if(Character.isDigit(current[0])==false){break;}
                     }
                     // GenBank text becomes a single segment, stored into genome[0] once the loop
                     // ends.
                     number_of_fasta_fragments=1;
                  }
                  else{
                     // A '>' at index 0 or 1 starts a new FASTA record; every other line is
                     // appended to the latest record.
                     if(currentread.indexOf(">")==0 || currentread.indexOf(">")==1){
                        fasta_descriptors[number_of_fasta_fragments]=currentread; number_of_fasta_fragments++; }
                     else{
                        if(currentread!=null){this.genome[number_of_fasta_fragments-1] = this.genome[number_of_fasta_fragments-1] + currentread;}
                     }
                     currentread = in.readLine();
                     if(currentread!=null){currentread=currentread.trim();}
                     if(currentread==null){break;}
                  }
               }while(currentread!=null);
               if(this_is_a_fasta_file==false){ this.genome[0] = sb.toString(); }
               // Every base of every segment is tried once as a forward start and once as a
               // reverse end point.
               for(int genefragloop=0; genefragloop<number_of_fasta_fragments; genefragloop++){
                  for(counter1=0; counter1<this.genome[genefragloop].length(); counter1++){
                     // strandfilt 2 skips the forward strand and 1 skips the reverse
                     // one; any other value searches both.
                     if(strandfilt==2){}
                     else{
                        for(int foundseqnum=0; foundseqnum<number_of_sequence_fragments; foundseqnum++){
                           current_positive_for_sequence_fragment[foundseqnum] = 0; }
                        comparison=-1;
                        for(counter3=0; counter3<number_of_sequence_fragments; counter3++){
                           // The window starts n_min bases past the referenced motif's end and
                           // reaches n_max plus the motif length past it. For motif GAATTC with
                           // n_min 0, n_max 4, counter1 10 and a zero reference it is
                           // substring(10, 20), where the motif may begin at offsets 0 to 4. A
                           // window past the segment end stops the chain with no hit.
                           if((counter1+current_positive_for_sequence_fragment[inrefs[counter3]]+n_max[counter3]+fragment[counter3].length())<=this.genome[genefragloop].length()){
                              comparison = run_the_comparision(this.genome[genefragloop].substring(counter1+current_positive_for_sequence_fragment[inrefs[counter3]]+n_min[counter3], counter1+current_positive_for_sequence_fragment[inrefs[counter3]]+n_max[counter3]+fragment[counter3].length()), fragment[counter3], tol[counter3]);
                              if(comparison==-1){break;} //not similar this far down, so scan for next seq.
                              // The stored value is the match offset in the window plus n_min,
                              // the fragment length and the referenced value, so it is where the
                              // match ends, counted from counter1. Later fragments that
                              // refer to this one place their windows from it, and
                              // return_largest_value uses the largest of these values to cut the
                              // hit text.
                              if(comparison>=0){ current_positive_for_sequence_fragment[counter3] = comparison + n_min[counter3] + fragment[counter3].length() +current_positive_for_sequence_fragment[inrefs[counter3]];
                                 // Only a match of the last motif completes a hit. In the example
                                 // above a match at offset 2 stores 8, so the hit text covers
                                 // positions 10 to 17 and the reported position is 11.
                                 if(counter3==number_of_sequence_fragments-1){
                                    results=results+1; gotresults=true; iscomplementstrand[found_fragment_number] = false; resultantnums[found_fragment_number]=counter1+1;
                                    this.found_matching_sequence[found_fragment_number] = this.genome[genefragloop].substring(counter1, counter1+return_largest_value(current_positive_for_sequence_fragment)) + " ";
                                    if(this_is_a_fasta_file){this.found_matching_sequence[found_fragment_number] = this.found_matching_sequence[found_fragment_number] + "(" + this.fasta_descriptors[genefragloop] + ") ";}
                                    found_fragment_number = found_fragment_number+1;}
                              }
                           }
                           else{break;}
                        }
                        // results counts hits over all sources, so the cap applies to the whole
                        // run; break fileloop also skips the per-source label update and copying
                        // below, while the finally block still closes the reader.
                        if(results>=14999){this.found_matching_sequence[14999] = this.found_matching_sequence[14999] + "\nMaximum of 15000 results, program halted."; break fileloop;}
                     }
                     if(strandfilt==1){}
                     else{
                        for(int foundseqnum=0; foundseqnum<number_of_sequence_fragments; foundseqnum++){
                           current_positive_for_sequence_fragment[foundseqnum] = 0; }
                        comparison=-1;
                        for(counter3=0; counter3<number_of_sequence_fragments; counter3++){
                           // The reverse window extends to the left of counter1, so its start
                           // index must not fall below zero.
                           if((counter1-(current_positive_for_sequence_fragment[inrefs[counter3]]+n_max[counter3]+fragment[counter3].length()))>=0){
                              // The bases from counter1-(ref+n_max+length) up to
                              // counter1-(ref+n_min) are reverse complemented, so the motif is
                              // read on the opposite strand. With length 6, n_min 0, n_max 4,
                              // counter1 20 and ref 0 the window is substring(10, 20), and offset
                              // k leaves a gap of k bases before counter1.
                              comparison = run_the_comparision( JDSASearch.generate_reverse_complement(this.genome[genefragloop].substring(counter1-(current_positive_for_sequence_fragment[inrefs[counter3]]+n_max[counter3]+fragment[counter3].length()), counter1-(current_positive_for_sequence_fragment[inrefs[counter3]]+n_min[counter3]))), fragment[counter3], tol[counter3]);
                              if(comparison==-1){break;} //not similar this far down, so scan for next seq.
                              if(comparison>=0){ current_positive_for_sequence_fragment[counter3] = comparison + n_min[counter3] + fragment[counter3].length() +current_positive_for_sequence_fragment[inrefs[counter3]];
                                 if(counter3==number_of_sequence_fragments-1){
                                    results=results+1;
                                    gotresults=true;
                                    iscomplementstrand[found_fragment_number] = true;
                                    resultantnums[found_fragment_number]=counter1+1;
                                    // The hit text is the reverse complement of the span just left
                                    // of counter1, so it reads along the reverse strand; the
                                    // reported position counter1+1 is the base right after that
                                    // span.
                                    this.found_matching_sequence[found_fragment_number] = JDSASearch.generate_reverse_complement(this.genome[genefragloop].substring(counter1-return_largest_value(current_positive_for_sequence_fragment), counter1)) + " ";
                                    if(this_is_a_fasta_file){this.found_matching_sequence[found_fragment_number] = this.found_matching_sequence[found_fragment_number] + "(" + this.fasta_descriptors[genefragloop] + ") ";}
                                    found_fragment_number = found_fragment_number+1;
                                 }
                              }
                           }
                           else{break;}
                        }
                        if(results>=14999){this.found_matching_sequence[14999] = this.found_matching_sequence[14999] + "\nMaximum of 15000 results, program halted."; break fileloop;}
                     }
                  }
               }
               // actionPerformed runs on the Swing event thread, which cannot repaint until it
               // returns, so the labels and bar are drawn at once with paintImmediately.
               this.hitsfound.setText("Hits found: " + results);
               this.filescompleted.setText("Search Progress: " + (currentfile+1) + "/" + number_of_files_to_search);
               // paintImmediately takes a rectangle in the component's own coordinates, so x and y
               // are reset from the parent-relative bounds.
               Rectangle rect = this.hitsfound.getBounds();
               rect.x=0; rect.y=0;
               this.hitsfound.paintImmediately(rect);
               rect = this.filescompleted.getBounds();
               rect.x=0; rect.y=0;
               this.filescompleted.paintImmediately(rect);
               progress.setValue(currentfile+1);
               rect = this.progress.getBounds();
               rect.x=0; rect.y=0;
               progress.paintImmediately(rect);
               // Hits of this source get their source name and 1-based position in braces
               // appended; a FASTA source in searchtype 1 already carries its record header from
               // the scan.
               if(this.found_fragment_number>0){
                  if(!shouldparse){
                     for(int hit=0; hit<found_fragment_number; hit++){
                         if(this.searchtype==2) this.found_matching_sequence[hit] = this.found_matching_sequence[hit] + this.gi_descriptor[currentfile] + " {" + this.resultantnums[hit]+ "}:";
                         else if(this.searchtype==1 && this_is_a_fasta_file==false) this.found_matching_sequence[hit] = this.found_matching_sequence[hit] + this.templatefiles[currentfile].getName() + " {" + this.resultantnums[hit] + "}:";
                         if(this.iscomplementstrand[hit]) this.found_matching_sequence[hit] = this.found_matching_sequence[hit] + "[C]";
                     }
                  }
                  else{
                     // GeneParse receives the collected header text, the hit count, positions and
                     // strand flags, and its parsingresults entry for each hit is appended to that
                     // hit's text.
                     this.geneparser = new GeneParse(currentparse, this.found_fragment_number, this.resultantnums, iscomplementstrand, "");
                     for(int hit=0; hit<found_fragment_number; hit++){
                        if(iscomplementstrand[hit]) this.found_matching_sequence[hit] = this.found_matching_sequence[hit] + "[C]";
                        // In this form the [C] mark comes before a running hit number, unlike the
                        // unannotated form where it comes last.
                        if(this.searchtype==2) this.found_matching_sequence[hit] = this.found_matching_sequence[hit] + hit + ". " + this.gi_descriptor[currentfile] + " {" + this.resultantnums[hit]+ "}:";
                        else this.found_matching_sequence[hit] = this.found_matching_sequence[hit] + hit + ". " + this.templatefiles[currentfile].getName() + " {" + this.resultantnums[hit] +"}:";
                        this.found_matching_sequence[hit] = this.found_matching_sequence[hit] + this.geneparser.parsingresults[hit];
                     }
                  }
                  for(int hit=0; hit<found_fragment_number; hit++){
                     // Copies this source's hits after those of earlier sources, so resultstrings
                     // keeps every source's hits in order.
                     this.resultstrings[totalnum]=this.found_matching_sequence[hit] + "\n";
                     totalnum++;
                  }
               }
               // Closed here for each source; the finally block covers exits through an exception.
               in.close();
            }
            // Reached after the last source or the result cap; after an exception the dialog stays
            // open.
            this.dispose();
         }
         catch(MalformedURLException e){
            System.out.println("Can not connect to datafiles.");
         }
         catch(IOException e){
            haderrors = true;
            System.out.println("IO Error.");
         }
         finally{
            // Closes whichever reader was open when the try block ended, by normal exit or by
            // exception.
            try{ if(in!=null){in.close();} }catch(IOException e){}
         }
      }
   }




//#######################

   public static int run_the_comparision(String comparitor, String restrictionsite, int allowable_mismatches){
      // Slides the motif over the window and returns the first offset where the mismatch count
      // stays within the allowance, or -1 if no offset qualifies. For motif GANTC, window ccGACTCa
      // and no mismatches allowed, offsets 0 and 1 fail on their first base and offset 2 matches
      // all five, so 2 is returned.
      int counter1=0;
      char[] genome = comparitor.toCharArray();
      char[] site = restrictionsite.toCharArray();
      int genome_length=genome.length;
      int site_length=site.length;
      // If the window is shorter than the motif this loop does not run and -1 is returned.
      for(counter1=0; counter1<=genome_length-site_length; counter1++){
         int matchcounter=0;
         base_calculator:for(int counter2=0; counter2<site_length; counter2++){
            // The window side is matched only against plain a, g, t and c in either case, and a
            // motif character not listed below never adds to matchcounter, so it counts as a
            // mismatch.
            switch(site[counter2]){
               case 'a': case 'A':
                  if(genome[counter1+counter2]=='a' || genome[counter1+counter2]=='A'){matchcounter=matchcounter+1;}
                  break;
               case 'g': case 'G':
                  if(genome[counter1+counter2]=='g' || genome[counter1+counter2]=='G'){matchcounter=matchcounter+1;}
                  break;
               case 't': case 'T':
                  if(genome[counter1+counter2]=='t' || genome[counter1+counter2]=='T'){matchcounter=matchcounter+1;}
                  break;
               case 'c': case 'C':
                  if(genome[counter1+counter2]=='c' || genome[counter1+counter2]=='C'){matchcounter=matchcounter+1;}
                  break;
               case 'r': case 'R':
                  if(genome[counter1+counter2]=='a' || genome[counter1+counter2]=='A' || genome[counter1+counter2]=='g' || genome[counter1+counter2]=='G'){matchcounter=matchcounter+1;}
                  break;
               case 'y': case 'Y':
                  if(genome[counter1+counter2]=='t' || genome[counter1+counter2]=='T' || genome[counter1+counter2]=='c' || genome[counter1+counter2]=='C'){matchcounter=matchcounter+1;}
                  break;
               case 'k': case 'K':
                  if(genome[counter1+counter2]=='t' || genome[counter1+counter2]=='T' || genome[counter1+counter2]=='g' || genome[counter1+counter2]=='G'){matchcounter=matchcounter+1;}
                  break;
               case 'm': case 'M':
                  if(genome[counter1+counter2]=='c' || genome[counter1+counter2]=='C' || genome[counter1+counter2]=='a' || genome[counter1+counter2]=='A'){matchcounter=matchcounter+1;}
                  break;
               case 's': case 'S':
                  if(genome[counter1+counter2]=='g' || genome[counter1+counter2]=='G' || genome[counter1+counter2]=='c' || genome[counter1+counter2]=='C'){matchcounter=matchcounter+1;}
                  break;
               case 'w': case 'W':
                  if(genome[counter1+counter2]=='t' || genome[counter1+counter2]=='T' || genome[counter1+counter2]=='a' || genome[counter1+counter2]=='A'){matchcounter=matchcounter+1;}
                  break;
               case 'b': case 'B'  :
                  if(genome[counter1+counter2]=='g' || genome[counter1+counter2]=='G' || genome[counter1+counter2]=='c' || genome[counter1+counter2]=='C' || genome[counter1+counter2]=='t' || genome[counter1+counter2]=='T'){matchcounter=matchcounter+1;}
                  break;
               case 'd': case 'D':
                  if(genome[counter1+counter2]=='a' || genome[counter1+counter2]=='A' || genome[counter1+counter2]=='g' || genome[counter1+counter2]=='G' || genome[counter1+counter2]=='t' || genome[counter1+counter2]=='T'){matchcounter=matchcounter+1;}
                  break;
               case 'h': case 'H':
                  if(genome[counter1+counter2]=='a' || genome[counter1+counter2]=='A' || genome[counter1+counter2]=='c' || genome[counter1+counter2]=='C' ||   genome[counter1+counter2]=='t' || genome[counter1+counter2]=='T'){matchcounter=matchcounter+1;}
                  break;
               case 'v': case 'V':
                  if(genome[counter1+counter2]=='a' || genome[counter1+counter2]=='A' || genome[counter1+counter2]=='g' || genome[counter1+counter2]=='G' || genome[counter1+counter2]=='c' || genome[counter1+counter2]=='C'){matchcounter=matchcounter+1;}
                  break;
               // N accepts any character in the window, including ambiguity letters.
               case 'n': case 'N':
                  matchcounter=matchcounter+1;
                  break;
            }
            // matchcounter counts matching bases, so (counter2+1)-matchcounter is the number of
            // mismatches so far. Once that passes the allowance, this offset cannot succeed and
            // the scan moves to the next one.
            if((counter2+1)-matchcounter>allowable_mismatches){break base_calculator;}  //If true, then break the loop.  It is sufficiently different...
         }
         if(matchcounter>=site_length-allowable_mismatches){return counter1; } //Enough bases matched at this offset, so return it as the match position
      }
      // No offset had enough matching bases.
      return -1; }





      /**
       * Returns the largest value in the array, starting from 0, so an empty or non-positive array
       * gives 0; the search uses it as the length of the reported hit.
       */
      public static int return_largest_value(int[] theints){
   	     int largest=0;
  	        for(int counter = 0; counter<theints.length; counter++){
              if(theints[counter]>largest) largest=theints[counter]; }
         return largest; }




      /**
       * Builds the reverse complement by walking the input from its last character to its first
       * and swapping each IUPAC code for its partner in lower case. GAttc becomes gaatc.
       * Characters not in the switch, such as S, W or digits, pass through unchanged and keep
       * their case.
       */
      public static String generate_reverse_complement( String input) {
         char[] current = input.toCharArray();
         String output = "";
         for (int i = current.length-1; i >= 0; i--) {
            switch(current[i]) {
               case 'A': case 'a':
                  current[i]='t';
                  break;
               case 'T': case 't':
                  current[i]='a';
                  break;
               case 'B': case 'b':
                  current[i]='v';
                  break;
               case 'V': case 'v':
                  current[i]='b';
                  break;
               case 'C': case 'c':
                  current[i]='g';
                  break;
               case 'G': case 'g':
                  current[i]='c';
                  break;
               case 'D': case 'd':
                  current[i]='h';
                  break;
               case 'H': case 'h':
                  current[i]='d';
                  break;
               case 'K': case 'k':
                  current[i]='m';
                  break;
               case 'M': case 'm':
                  current[i]='k';
                  break;
               case 'R': case 'r':
                  current[i]='y';
                  break;
               case 'Y': case 'y':
                  current[i]='r';
                  break;
               // N complements to itself and only has its case lowered.
               case 'N': case 'n':
                  current[i]='n';
                  break;
            }
            // The complement is appended in reverse order, so the output reads the opposite strand
            // from its own start.
            output=output+current[i];
         }
         return output; }
}
