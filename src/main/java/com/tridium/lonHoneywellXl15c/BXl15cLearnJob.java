package com.tridium.lonHoneywellXl15c;

import com.tridium.lonHoneywellXl15c.datatypes.BDoConfig;
import com.tridium.lonHoneywellXl15c.datatypes.BHwName;
import com.tridium.lonHoneywellXl15c.datatypes.BLinkSource;
import com.tridium.lonworks.netmgmt.BLonNetmgmtJob;
import com.tridium.lonworks.util.NmUtil;

import javax.baja.lonworks.BConfigParameter;
import javax.baja.lonworks.BILonLoadable;
import javax.baja.lonworks.BLonComponent;
import javax.baja.lonworks.BLonNetwork;
import javax.baja.lonworks.BLonObject;
import javax.baja.lonworks.BLonObjectFolder;
import javax.baja.lonworks.datatypes.BConfigProps;
import javax.baja.lonworks.util.LonFile;
import javax.baja.sys.BComponent;
import javax.baja.sys.BLink;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Knob;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;
import javax.baja.util.BBitSet;
import javax.baja.util.IntHashMap;

/**
 * BXl15cLearnJob learns the sbc objects and internal links
 * configured in an XL15C device.
 */
public class BXl15cLearnJob
    extends             BLonNetmgmtJob
{
//region Fields
    //--------------------------------------------------------------
    // Fields
    //--------------------------------------------------------------

    BLonObjectFolder temp;

    /**
     * Link tables indexed first by getTableIndex (0..3, the ANALOG_IN..DIGITAL_OUT constants) and
     * then by the link index; type, objId and prop are parallel and filled together by
     * initLinkTable.
     */
    Type[][]        type  ;
    int[][]         objId ;
    String[][]      prop  ;

    private BXl15c dev ;

    /**
     * Table sizes must exceed the largest index any object's link sources can produce, index +
     * (count-1)*offset, or initLinkTable throws ArrayIndexOutOfBoundsException.
     */
    private static final int ANALOG_IN_COUNT     = 205 ;
    private static final int ANALOG_OUT_COUNT    =  43 ;
    private static final int DIGITAL_IN_COUNT    = 452 ;
    private static final int DIGITAL_OUT_COUNT   =  66 ;
    /**
     * These values must equal linkType ordinal * 2 + table ordinal as computed by getTableIndex,
     * so the pairing of enum ordinals fixes them.
     */
    private static final int ANALOG_IN           =   0 ;
    private static final int ANALOG_OUT          =   1 ;
    private static final int DIGITAL_IN          =   2 ;
    private static final int DIGITAL_OUT         =   3 ;

    /**
     * This is the hash map to quickly find lon objects based on objectIds.
     */
    private IntHashMap lonObjs ;
    /**
     * Shared context passed when adding float links so listeners can tell learn-time additions
     * apart from user edits.
     */
    static final Context learning = new BasicContext() ;
//endregion Fields

    //--------------------------------------------------------------
    // Construction
    //--------------------------------------------------------------

//region Construction

    /**
     * Default constructor.
     */
    public BXl15cLearnJob()
    {
      // The no-arg constructor leaves dev null; run() needs an instance built with the
      // two-argument constructor.
      init();
    }

    public BXl15cLearnJob(BLonNetwork network, BXl15c dev)
    {
      super( network );
      init();
      this.dev = dev;
    }

    /**
     * Initialize new instance.
     */
    private final void init()
    {
      temp  = null ;
      type  = new Type[4][] ;
      objId = new int[4][] ;
      prop  = new String[4][] ;
    }

//endregion Construction

    //--------------------------------------------------------------
    // Methods
    //--------------------------------------------------------------

//region Methods

    /**
     * Get the type.
     */
    public Type getType() { return TYPE; }

    /**
     * Run the learn.
     */
    public void run()
    {
      // Step order matters: the link tables and the object hash must exist before new objects are
      // added, and objects must be uploaded before their link indexes are reconciled.
      try {
        // initialize table containing all links to object
        initLinkTable();

        // initialize table containing LON objects, in the XL15C
        intLonObjectHash() ;
        myProgress( 10 ) ;

        // Read all config parameters from the device
        status( "Begin learn - read config data from device " ) ;
        // beginUpload on the device is paired with endUpload below; upload() skips the device
        // itself so this pair is not nested. On an exception the catch below calls endUpload.
        dev.beginUpload() ;
        myProgress( 50 ) ;

        // Scan device for new objects not already in database
        status( "Scan for new objects" ) ;
        addNewObjects() ;
        myProgress( 60 ) ;

        // Load data from XL15C into control point container
        status( "Load data into cps" ) ;
        upload( dev ) ;
        myProgress( 70 ) ;

        // analyze links for each object
        status( "Scan for new links" ) ;
        updateLinks( ) ;
        myProgress( 80 ) ;


        dev.endUpload() ;
        status( "Learn complete " ) ;
        // Progress is only reported up to 80; end() finishes the job.
        end();
      }
      catch ( Exception e ) {
        // endUpload also releases the in-use marker that doLearn claimed.
        dev.endUpload() ;
        fatal( "Xl15c learn command failed.  ", e ) ;
      }
    }

    /**
     * Recursively traverse object and force a read of all
     * foreign persistent lon components.
     */
    private final void upload(BILonLoadable obj)
    {
      // Nested loadables get their own begin/end upload pair; the device's pair is handled by
      // run().
      if ( obj != dev ) obj.beginUpload() ;
      status( "Upload " + obj.getName() ) ;

      BComponent comp = obj.asComponent() ;
      SlotCursor c = comp.getProperties() ;
      while ( c.nextComponent() ) {

        BComponent kid = (BComponent)c.get() ;

        // if kid is lon component then upload
        if ( kid.getType().is( BLonComponent.TYPE ) ) {
          BLonComponent lc = (BLonComponent)kid ;
          // Only foreign-persistent components are read from the device; others keep their station
          // values.
          if ( lc.isForeignPersistent() ) lc.doForceRead() ;
        }

        // if kid is loadable then recurse
        else if ( kid.getType().is( BILonLoadable.TYPE ) ) {
          upload( (BILonLoadable)kid ) ;
        }
      }

      // if this component has an objectName parameter, rename
      BConfigParameter objNamParam = (BConfigParameter)comp.get("objectName");
      // After upload, a non-empty device-side name that differs from the slot name renames the
      // component; a failed rename (duplicate or invalid name) only logs a warning.
      if ( objNamParam != null )
      {
        BHwName hwName = (BHwName)objNamParam.getData();
        String name = hwName.getHwName().getString();
        if ( name.length() > 0 ) {
          if ( ! name.equals( comp.getName()) ) {
            try {
              ((BComponent)comp.getParent()).rename(comp.getPropertyInParent(), name);
            } catch (Throwable e) {
              warning ("Can't rename " + comp.getName(), e);
            }
          }
        }
      }

      if ( obj != dev ) obj.endUpload() ;
    }

    /**
     * Scan each possible objectId of each object type for
     * objects not yet in the database.  If any config parameter
     * of such an object read from the device is non-zero, the
     * object is added.
     */
    private final void addNewObjects()
    {
      // Spin through the object list and scan
      // for objects we haven't learned yet.
      try {
        Type[] objectTypes = dev.getObjectTypes();
        Array lso = new Array(BSbcObject.class);

        LonFile lf = dev.getLonFileOpen(1);
        BBitSet bitset = dev.getLonObjectFlags();
        BSbcObject nobj = null;

        for (int i=0; i<objectTypes.length; i++) {
          Type type = objectTypes[i];
          if (type != null) {

            // Object ids of one type occupy offset..offset+max-1; for example an offset of 100 and
            // a max count of 8 gives ids 100 through 107.
            int offset = dev.getFirstObjectIdForType(i);
            int last = offset + dev.getMaxCountForType(i)-1;

            // nobj is used only so we can get a prototypes
            // of each object type
            nobj = (BSbcObject)type.getInstance();

            // spin through all possible object instances of this type
            for (int j=offset; j<=last; j++) {

              // skip objects that we already have in A&M database
              if (bitset.getBit(j) ) continue ;

              // get prototype again if necessary from last time thru for loop
              if ( nobj == null ) nobj = (BSbcObject)type.getInstance();

              // set the objectId in the new object
              nobj.setObjectId(j);
              // Must run after setObjectId so each config parameter's offset points at this
              // instance's bytes in the file.
              nobj.updateIndexesAndOffsets();

              boolean addThisObject = false;
              SlotCursor c = nobj.getProperties();
              while (c.next(BConfigParameter.class)) {
                BConfigParameter p = (BConfigParameter)c.get();
                BConfigProps cps = p.getConfigProps();

                // read parameter string from config file
                // if any one of config parameters is non-defaulted
                // then add this object to the network
                //
                byte [] bytes = lf.read(cps.getOffset(), cps.getLength()) ;
                // An all-zero parameter block counts as unconfigured; the first non-zero parameter
                // is enough to add the object.
                if( !isZero( bytes ) ) {
                  addThisObject = true ;
                  break ;
                }
              }

              if ( addThisObject ) {
                addSbcObject( nobj );
                // The prototype now belongs to the database, so a fresh instance is made for the
                // next id.
                nobj = null ;
              }
            }
          }
        }
      }
      catch ( Exception e ) {
        // Any failure stops the whole scan, but the learn continues with the objects added so far.
        warning( "Error adding new object ", e ) ;
        e.printStackTrace() ;
      }
    }

    /**
     * An empty array counts as zero.
     */
    private final boolean isZero( byte[] bytes )
    {
      for ( int i=0 ; i<bytes.length ; i++ )
        if ( bytes[i] != (byte)0 ) return false ;
      return true ;
    }


    /**
     * Add a SbcObject to the network.
     */
    private final void addSbcObject(BSbcObject obj)
    {
      // Point id 1 gets the bare type name and higher ids get id-1 appended, so point 3 of a type
      // named DigitalOut becomes "DigitalOut2".
      int pct = obj.getPointId() ;
      String name = obj.getType().getTypeName()
                  + ((pct>1)? Integer.toString(pct-1): "");

      String name2 = name + '?';
      // The trailing '?' is added to the name; objects are placed under the "temp" folder, not
      // directly under the device.
      getTemp().add(name2, obj);
      obj.setStale(false);

      // Fixed 200 ms pause after each add, so learning many objects is slow.
      NmUtil.wait(200) ;

      // Registered in the hash so later link lookups reuse this object instead of creating it
      // again.
      lonObjs.put( obj.getObjectId(), obj ) ;
      dev.refreshNvList();
    }

    /**
     * Get temp BLonObjectFolder.
     */
    private final BLonObjectFolder getTemp()
    {
      // Reuses an existing "temp" slot on the device; creates it only when absent.
      if (temp == null)
      {
        Property p = dev.getProperty("temp");
        if (p == null)
        {
          temp = new BLonObjectFolder( );
          p = dev.add("temp", temp);
        }
        temp = (BLonObjectFolder)dev.get(p);
      }
      return temp;
    }

    /**
     * Scan each control point object for links not yet defined
     * in A&M database.  This is quite a tedious process.
     */
    private final void updateLinks( )
    {
      // spin through lon objects and get links
      BLonObject[] objs = getLonObjects() ;
      // Iterates a snapshot taken before link updates; objects created while linking are not
      // themselves scanned in this pass.
      for ( int i=0 ; i<objs.length ; i++ ) {
        BSbcObject obj = (BSbcObject)objs[i] ;
        if ( obj == null ) continue ;

        try {
          // fix up links indexes
          obj.updateLinkIndexes() ;

          // add non existent links
          updateLinks( obj ) ;

          // if object type is digitalOut device then
          // may need create object on lon bus
          // to support floating control
          if (obj.getSbcObjectType() ==  12) {

            // Add float Open/Close links
            // if necessary
            addFloatAoLinks( (BDigitalOut)obj ) ;
          }

          // update select property according to polling cycle
          if (obj.getSbcObjectType() ==  8)
            ((BPollPoint)obj).updateSelect();

        }
        catch ( Exception e ) {
          warning( "Error adding link in " + obj.getName(), e ) ;
          System.out.println(e);
          e.printStackTrace();
        }
      }
    }

    /**
     * Add FloatAo links to digitals that control floating devices.
     */
    private final void addFloatAoLinks( BDigitalOut digitalOut )
    {
      // get xl15c link info from enums
      int          objectId             = -1 ;
      Property     toLinkSlot           = null ;
      // Kinds 3..6 select float open or close on floating AO 238 or 239; any other kind needs no
      // float link.
      int          doKind               = ((BDoConfig)digitalOut.getDoConfig().getData()).getDoKind().getEnum().getOrdinal() ;

      // float open/close kinds map to one of two floating AO objects
      switch( doKind ) {
        case 3:
               objectId = 238 ;
               toLinkSlot = BFloatingAo.floatOpenLink ;
               break ;

        case 4:
               objectId = 238 ;
               toLinkSlot = BFloatingAo.floatCloseLink ;
               break ;

        case 5:
               objectId = 239 ;
               toLinkSlot = BFloatingAo.floatOpenLink ;
               break ;

        case 6:
               objectId = 239 ;
               toLinkSlot = BFloatingAo.floatCloseLink ;
               break ;

        default:
               return ;
      }

      // get the object
      BFloatingAo toObject = (BFloatingAo)getLonObject( objectId ) ;
      if ( toObject == null )
        toObject = (BFloatingAo)getNewObject( BFloatingAo.TYPE, objectId ) ;

      // link
      BSbcLink link = new BSbcLink(toObject.getHandleOrd(),
                                    toLinkSlot.getName(),
                                    BDigitalOut.digitalLink.getName());

      // Added on every learn with no check for an existing link, so a repeated learn can produce
      // duplicates.
      digitalOut.add( null, link, learning);
      link.activate();
    }
    /**
     * Reconcile the links of each link source of an object with
     * the internal link tables: links with a wrong index are
     * removed and missing links are added.
     */
    private final void updateLinks( BSbcObject obj ) throws Exception
    {
      int tableIndex ;
      int index ;
      int objectId ;

      // spin through link sources
      // and check link against objectId
      SlotCursor c = obj.getProperties() ;
      while ( c.next( BLinkSource.class ) ) {
        BLinkSource link = (BLinkSource)c.get() ;

        // get tableIndex
        tableIndex = getTableIndex( link ) ;

        // use outTable with fixedLink
        // these may be references to pseudo out
        index = link.getIndex() ;
        // An AO or DO index of PSEUDO_OUT has no table entry and is skipped before the table
        // lookup.
        if ( ( tableIndex == ANALOG_OUT ||
               tableIndex == DIGITAL_OUT ) &&
               index == SbcConstants.PSEUDO_OUT ) continue ;

        // An index outside the table bounds throws here; the caller logs it and moves to the next
        // object.
        objectId = objId[tableIndex][index] ;

        // nv inputs - if link exist then don't add
        if ( link.isInTable() && link.isInput() ) {

          BLink[] olinks = obj.getLinks( c.slot() ) ;

          // if the configured link index is not equal to existing link,
          // then delete the existing one
          // if a correct link exists, then we may return without adding
          int i ;
          boolean found = false ;
          for ( i=0 ; i<olinks.length ; i++ ) {
            // Every existing link whose source index differs from the configured one is removed;
            // one matching link marks the input as satisfied.
            BLinkSource oref = (BLinkSource)olinks[i].getSourceComponent().get(
              olinks[i].getSourceSlot().asProperty());
            int oIndex = oref.getIndex();
            if ( index != oIndex )
              obj.remove( olinks[i].getPropertyInParent() ) ;
            else
              found = true ;
          }
          // A new link is created only for a non-zero index with no matching link; index 0 means
          // unlinked.
          if ( ! (index > 0 && !found) )
            continue ;

          // get linked to object
          BComponent toObject = getLonObject( objectId ) ;
          if ( toObject == null )
            toObject = getNewObject( tableIndex, index ) ;

          // fixed link exists if index != 0
          String toSlotName = prop[tableIndex][index] ;

          // add link to input from reference
          BSbcLink fixedLink = new BSbcLink( toObject.getHandleOrd(),
                                             toSlotName,
                                             c.property().getName());

          obj.add( null, fixedLink ) ;
          fixedLink.activate() ;
        }

        // nv outputs - if link exists then don't add
        else if ( link.isOutTable() && link.isOutput() ) {

          // Outputs are reconciled through knobs because the links live on the target components,
          // not on this object.
          Knob[] olinks = obj.getKnobs( c.slot() ) ;

          // analyze links and delete those that have wrong index
          int i ;
          boolean found = false ;
          for ( i=0 ; i<olinks.length ; i++ ) {
            Property tp = olinks[i].getTargetSlot().asProperty() ;
            BLinkSource oref = (BLinkSource)olinks[i].getTargetComponent().get( tp ) ;
            if ( link.getIndex() != oref.getIndex() )
              olinks[i].getTargetComponent().remove( olinks[i].getLink().getPropertyInParent() ) ;
            else
              found = true ;
          }
          if ( ! (index > 0 && !found) )
            continue ;

          // get linked to object
          BComponent toObject = getLonObject( objectId ) ;
          if ( toObject == null )
            toObject = getNewObject( tableIndex, index ) ;

          // fixed link exists if index != 0
          String toSlotName = prop[tableIndex][index] ;

          // add link from this output to the referenced object
          BSbcLink fixedLink = new BSbcLink(obj.getHandleOrd(),
                                            c.property().getName(),
                                            toSlotName );

          // The link belongs to the target object, mirroring the input case where it belongs to
          // this object.
          toObject.add( null, fixedLink ) ;
          fixedLink.activate() ;
        }
      }
    }

    /**
     * Creates the object that owns table slot [tableIndex][index], using the type and object id
     * recorded by initLinkTable.
     */
    private final BSbcObject getNewObject(int tableIndex, int index)
    {
      BSbcObject obj = (BSbcObject)type[tableIndex][index].getInstance() ;
      obj.setObjectId(objId[tableIndex][index]) ;
      obj.updateIndexesAndOffsets() ;
      addSbcObject(obj) ;
      return obj;
    }

    /**
     * Create a new object with the given objectId and add it.
     */
    private final BSbcObject getNewObject( Type type, int objectId )
    {
      BSbcObject obj = (BSbcObject)type.getInstance() ;
      obj.setObjectId(objectId) ;
      obj.updateIndexesAndOffsets() ;
      addSbcObject(obj) ;

      return obj;
    }

    /**
     * Keyed by objectId; a duplicate id keeps only the last object.
     */
    private final void intLonObjectHash()
    {
      lonObjs = new IntHashMap() ;
      BLonObject[] objs = dev.getLonObjects() ;
      for ( int i=0 ; i<objs.length ; i++ )
        lonObjs.put( objs[i].getObjectId(), objs[i] ) ;
    }

    private final BLonObject[] getLonObjects()
    {
      BLonObject[] objs = new BLonObject[lonObjs.size()] ;
      return (BLonObject[])lonObjs.toArray( objs ) ;
    }

    private final BLonObject getLonObject(int objectId)
    {
      return (BLonObject)lonObjs.get(objectId) ;
    }

    // this method produces an integer for linktype/linktable
    // combination
    private final int getTableIndex(BLinkSource link)
    {
      // Analog/digital times two plus table ordinal, yielding 0..3 when both enums have two
      // values.
      return link.getLinkType().getOrdinal() * 2 +
             link.getTable().getOrdinal() ;
    }

    /**
     * Scan all objects of the same type and augment internal tables.
     */
    private final void initLinkTable()
    {
      type[ANALOG_IN]         = new Type[ANALOG_IN_COUNT] ;
      objId[ANALOG_IN]        = new int[ANALOG_IN_COUNT] ;
      prop[ANALOG_IN]         = new String[ANALOG_IN_COUNT] ;

      type[ANALOG_OUT]        = new Type[ANALOG_OUT_COUNT] ;
      objId[ANALOG_OUT]       = new int[ANALOG_OUT_COUNT] ;
      prop[ANALOG_OUT]        = new String[ANALOG_OUT_COUNT] ;

      type[DIGITAL_IN]        = new Type[DIGITAL_IN_COUNT] ;
      objId[DIGITAL_IN]       = new int[DIGITAL_IN_COUNT] ;
      prop[DIGITAL_IN]        = new String[DIGITAL_IN_COUNT] ;

      type[DIGITAL_OUT]       = new Type[DIGITAL_OUT_COUNT] ;
      objId[DIGITAL_OUT]      = new int[DIGITAL_OUT_COUNT] ;
      prop[DIGITAL_OUT]       = new String[DIGITAL_OUT_COUNT] ;

      Type[] objectTypes = dev.getObjectTypes();
      for (int i=0; i<objectTypes.length; i++) {
        Type type = objectTypes[i];
        if (type != null) {

          // get offset and count from ordinal i
          int offset = BXl15c.getFirstObjectIdForType(i);
          int count = BXl15c.getMaxCountForType(i);

          // spin through local properties until we find
          // links that are located in a table
          BSbcObject obj = (BSbcObject)type.getInstance();
          SlotCursor c = obj.getProperties() ;
          while (c.next( BLinkSource.class )) {
            BLinkSource link = (BLinkSource)c.get();

            // Only in-table outputs and out-table inputs are the link endpoints that the tables
            // record.
            if ( link.isInTable() && link.isOutput() ||
                 link.isOutTable() && link.isInput() ) {
              int ord = getTableIndex(link);

              int index = link.getIndex();
              int kount = link.getOffset();
              String name = link.getName();

              for( int j=0 ; j<count ; j++ ) {
                // Each instance of a type takes every offset-th slot starting at its base index; a
                // base of 9, an offset of 2 and a count of 3 fill slots 9, 11 and 13.
                int indexOfHandle = index + j*kount ;
                this.type [ord][indexOfHandle] = type;
                objId[ord][indexOfHandle] = offset+j ;
                prop[ord][indexOfHandle] = name ;
              }
            }
          }
        }
      }
    }
//endregion Methods

    //--------------------------------------------------------------
    // Static Fields
    //--------------------------------------------------------------

//region Static Fields

    public static final Type TYPE = Sys.loadType(BXl15cLearnJob.class);

//endregion Static Fields

}
