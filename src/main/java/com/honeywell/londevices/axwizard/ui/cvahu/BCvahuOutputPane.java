package com.honeywell.londevices.axwizard.ui.cvahu;

import com.honeywell.framework.BStepModifiedEvent;
import com.honeywell.framework.StepContainerException;
import com.honeywell.framework.dragdrop.BAXSubscriber;
import com.honeywell.framework.dragdrop.BEnumDropDownEx;
import com.honeywell.framework.dragdrop.BFTextFieldEx;
import com.honeywell.framework.dragdrop.BITextFieldEx;
import com.honeywell.framework.dragdrop.BLabelEx;
import com.honeywell.framework.dragdrop.BListDropDownEx;
import com.honeywell.framework.dragdrop.BPaneBase;
import com.honeywell.framework.dragdrop.BPaneEvents;
import com.honeywell.londevices.utilities.BEnumDropDown;
import com.honeywell.londevices.utilities.BFloatTextField;
import com.honeywell.londevices.utilities.BIntegerTextField;

import javax.baja.lonworks.BLonComponent;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;

public class BCvahuOutputPane
    extends BPaneBase
{

    /**
     * Registers the pane with the Baja type system; getType returns it so framework code can
     * resolve the pane's type.
     */
    public static final Type TYPE = Sys.loadType(BCvahuOutputPane.class);

    @Override
    public Type getType()
    {
        return TYPE;
    }

      /**
       * Static, so every pane instance shares these six handlers and startValidations on any
       * instance replaces them; the cooling handler, validateOutputCount and the wiring methods
       * reach the other handlers and their tags through these fields.
       */
      static BHeatingSubscriber objHeatingSubscriber ;
      static BCoolingSubscriber objCoolingSubscriber ;
      static BEonSubscriber  objEonSubscriber;
      static BOP1Subscriber  objOP1Subscriber;
      static BOP2Subscriber  objOP2Subscriber;
      static BOP3Subscriber  objOP3Subscriber;

      /**
       * Each Ex field is the framework wrapper fetched by name in makeStaticReferences, and the
       * plain field declared next to it is the control taken from that wrapper's ctrl; handlers
       * read selections from the plain controls and subscribe to both.
       */
      BListDropDownEx lddeHeating, lddeCooling;
      BListDropDownEx lddeControllerType, lddePowerFrequency, lddeEquipType;
      BListDropDownEx lddeEcon;
      BListDropDownEx lddeCoRelay;
      BEnumDropDownEx lddeOptionalPoint1,lddeOptionalPoint2,lddeOptionalPoint3;

      BEnumDropDown lddOptionalPoint1,lddOptionalPoint2,lddOptionalPoint3;
      BListDropDown lddHeating,lddCooling;
      BListDropDown lddControllerType,lddPowerFrequency,lddEquipType;
      BListDropDown lddEcon;
      BListDropDown lddCoRelay;
      BLabel lbHeating,lbCooling,lbMtrHeating,lbMtrCooling;
      BLabelEx lbeHeating,lbeCooling,lbeMtrHeating,lbeMtrCooling;
      BITextFieldEx itfeHeatingMotorSpeed, itfeCoolingMotorSpeed, itfeEconMotorSpeed;
      BIntegerTextField itfHeatingMotorSpeed, itfCoolingMotorSpeed, itfEconMotorSpeed;
      BFTextFieldEx ftfePeriod, ftfeZeroScale, ftfeFullScale;
      BFloatTextField ftfPeriod, ftfZeroScale, ftfFullScale;

      /**
       * Handlers created per pane in startValidations; pane methods also call their reset,
       * updateCtrlsState and validate methods directly, not only through widget events.
       */
      BModelTypeSubscriber    objModelTypeSubscriber ;
      BPowerFreqSubscriber    objPowerFreqSubscriber ;
      BEquipTypeSubscriber    objEquipTypeSubscriber ;
      BPwmSubscriber          objPwmSubscriber;
      BHeatingMotorSpeedSubscriber objHeatingMotorSpeedSubscriber;
      BCoolingMotorSpeedSubscriber objCoolingMotorSpeedSubscriber;
      BEconMotorSpeedSubscriber objEconMotorSpeedSubscriber;

      /**
       * Indexes the controller-type and equipment-type lists are set back to when the user answers
       * No to a change prompt; they move only after a confirmed change or a reset.
       */
      int prevModelIndex;
      int prevEquipType;

      /**
       * Eight default and eight custom terminal drop-downs filled by syncWiringDgmWithList from
       * the shared slot lists; which indexes list digital points, analog points or only the unused
       * entry depends on the selected model.
       */
      BEnumDropDownEx[] lddeDefaultOut;
      BEnumDropDown[] lddDefaultOut;
      BEnumDropDownEx[] lddeCustomOut;
      BEnumDropDown[] lddCustomOut;
      /**
       * Localized texts read once in initFields: the entry shown for a free digital slot, the one
       * for a free analog slot, and the economizer entry that is appended to or removed from the
       * economizer list.
       */
      String sUnused, sUnusedAn, sEconPkgd;

      /**
       * Sibling panes looked up by name in makeStaticReferences; parent is the owning container,
       * fetched in startValidations and used for step IDs and the first-time flag.
       */
      BCvahuInputPane objCvahuInputPane;
      BCvahuEquipControlPane objCvahuEquipControlPane;
      BCvahuWiringDiagramPane objCvahuWiringDiagramPane;
      BCvahuCWPane objCvahuCWPane;
      BCvahuEconParameterPane objCvahuEconParameterPane;
      BCvahuPidConfigPane objCvahuPidConfigPane;
      BCvahuContainer parent;


      /**
       * Handles the heating-stage list. On a change it checks the output total, then frees and
       * claims wiring by comparing the new ordinal with BCvahuContainer.iPrevHeatOrd, refreshes
       * dependent controls and PID defaults, and only then records the new index and ordinal as
       * the rollback point.
       */
      class BHeatingSubscriber extends BAXSubscriber
      {
        /**
         * Name of the enum that heating list items are looked up in; it depends on the model and
         * equipment type, so every user calls updateTag first to refresh it.
         */
        String enumTag;
        final BCvahuOutputPane pane;

        public void actionPerformed( BWidgetEvent obj )
        {

          // A null source makes validateOutputCount show its own limit message, so on -1 this
          // handler only has to restore the last accepted index.
          if( pane.validateOutputCount( null ) == -1 )
          {
            pane.lddHeating.getList().setSelectedIndex( BCvahuContainer.iPrevHeat );
            return;
          }

          // Must run before iPrevHeat and iPrevHeatOrd are replaced below, since it frees or adds
          // points from the difference between the stored previous ordinal and the new one.
          pane.updateWiringDiagramLists( "heat" );
          pane.syncWiringDgmWithList();
          updateTag();

          pane.enableDisableOutputControls();
          pane.objCvahuEquipControlPane.enableDisableControls();
          // setDefaultSettingToPid writes gains only when the new ordinal differs from
          // iPrevHeatOrd, which is why the stored value must still be the old one here.
          pane.setDefaultSettingToPid();

          BCvahuContainer.iPrevHeat = pane.lddHeating.getList().getSelectedIndex();
          BCvahuContainer.iPrevHeatOrd = BCvahuContainer.objAXUtil.getOrdOfSelectedItem( enumTag,
                                                                                         pane.lddHeating );
          // IDs of the steps that depend on the heating choice; the event is fired on this pane's
          // own step and carries them so those steps can refresh.
          int[] a1 = new int[ 4 ];

          a1[ 0 ] = pane.parent.getStep( "cvahu_wiring_assignment_pane" ).getStepId ( );
          a1[ 1 ] = pane.parent.getStep( "cvahu_equip_control_pane" ).getStepId ( );
          a1[ 2 ] = pane.parent.getStep( "cvahu_wiring_diagram_pane" ).getStepId ( );
          a1[ 3 ] = pane.parent.getStep( "cvahu_pid_config_pane" ).getStepId ( );
          System.out.println ( "output........modified..5" );
          pane.parent.getStep( pane.getPaneName ( ) ).fireStepModified(
                                  new BStepModifiedEvent( a1 ) );
        }

        /**
         * Records the current selection as the rollback point without touching wiring; the pane
         * calls it after lists are rebuilt as a whole.
         */
        void updatePrevValues()
        {
          updateTag();
          BCvahuContainer.iPrevHeat = pane.lddHeating.getList().getSelectedIndex();
          BCvahuContainer.iPrevHeatOrd = BCvahuContainer.objAXUtil.getOrdOfSelectedItem( enumTag,
                                                                                         pane.lddHeating );
        }

        /**
         * Turns the controller-type index 0 to 3 into 1 to 4 and picks the matching heating enum;
         * when the equipment list's item has ordinal 1 in nciIoSelect's HtPump enum, case 5 wins.
         * For example index 2 with HtPump ordinal 0 gives modelc_output_heating, and HtPump
         * ordinal 1 gives heatpump_output_heating for any model. An index outside 0 to 3 without
         * HtPump ordinal 1 leaves enumTag as it was.
         */
        void updateTag()
        {
          int iModelTypeIndx = pane.lddControllerType.getList().getSelectedIndex() +1 ;

          // The shared NV helper holds one current network variable, so it is pointed at
          // nciIoSelect before the HtPump lookup; other users of objNVUtil set their own variable
          // before reading.
          BCvahuContainer.objNVUtil.setNV( ( BLonComponent )pane.device.get("nciIoSelect") );
          if( BCvahuContainer.objNVUtil.getOrdOfSelectedItem( "HtPump",pane.lddEquipType) == 1 )
          {
           System.out.println("HeatPump...........");
           iModelTypeIndx=5;
          }else
             System.out.println("Not a HeatPump...........");

          switch( iModelTypeIndx )
          {
              case 1:
                enumTag = "modela_output_heating";
                break;

              case 2:
                enumTag = "modelb_output_heating";
                break;

              case 3:
                enumTag = "modelc_output_heating";
                break;

              case 4:
                enumTag = "modelbenh_output_heating";
                break;

              case 5:
                enumTag = "heatpump_output_heating";
                break;
          }
        }

        /**
         * Refills the heating list from the enum for the current tag, passing null as the default
         * entry.
         */
        public void reset( BPaneEvents pe )
        {
          updateTag();
          BCvahuContainer.objAXUtil.fillList( enumTag,
                                              BCvahuContainer.lx,
                                              pane.lddHeating, null );
        }

        public void load( BPaneEvents pe )
        {
        }

        /**
         * Binds the handler to the enclosing pane; startValidations creates it.
         */
        BHeatingSubscriber()
        {
          pane = BCvahuOutputPane.this;
        }
      }

      /**
       * Handles the cooling-stage list the same way as heating and, for the modelc and modelbenh
       * controllers, also adds or removes the economizer list's last entry depending on the
       * cooling choice.
       */
      class BCoolingSubscriber extends BAXSubscriber
      {
        String enumTag;
        final BCvahuOutputPane pane;

        public void actionPerformed( BWidgetEvent obj )
        {
          // On -1 the cooling list goes back to BCvahuContainer.iPrevCool; the limit message has
          // already been shown by validateOutputCount.
          if( pane.validateOutputCount( null ) == -1 )
          {
            pane.lddCooling.getList().setSelectedIndex( BCvahuContainer.iPrevCool );
            return;
          }

          String sModel = null;
          String sModeldecoScreen = null;
          int iLastEonIndx = 0;
          boolean bCheckEcon = true;
          // Only controller indexes 2 (modelc tags) and 3 (modelbenh tags) tie an economizer entry
          // to cooling; iLastEonIndx is that entry's position, so the full list has 7 or 5 items.
          // Any other index skips the economizer block.
          switch( pane.lddControllerType.getList().getSelectedIndex() )
          {
              case 2:
                sModel = "modelc_output_econ";
                sModeldecoScreen = "modelc_output_cooling";
                iLastEonIndx = 6;
                break;

              case 3:
                sModel = "modelbenh_output_econ";
                sModeldecoScreen = "modelbenh_output_cooling";
                iLastEonIndx = 4;
                break;

              default:
                bCheckEcon = false;
                break;
          }

          if( bCheckEcon )
          {
            int iCoolOrd = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
                sModeldecoScreen, pane.lddCooling );

            int iCurEconOrd = 0;

            int iEonStage = pane.lddEcon.getList().getSelectedIndex();

            // If the economizer choice has ordinal 23 and cooling is outside ordinals 1 to 4, the
            // code below removes the economizer list's last entry, so the user is asked first; No
            // restores the cooling index and stops.
            if( BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
                    sModel, pane.lddEcon ) == 23 )
            {
              if( ( iCoolOrd != 1 ) &&
                  ( iCoolOrd != 2 ) &&
                  ( iCoolOrd != 3 ) &&
                  ( iCoolOrd != 4 )
                )
              {
                int iResult = BDialog.open( null,
                                            BCvahuContainer.lx.getText(
                                                "IDD_COOLING_STAGE_CHANGE"),
                                            BCvahuContainer.lx.getText(
                                                "IDD_QUES_COOLING_STAGE_CHANGE"),
                                            BDialog.YES_NO, BDialog.QUESTION_ICON );
                if( iResult == BDialog.NO )
                {
                  pane.lddCooling.getList().setSelectedIndex( BCvahuContainer.iPrevCool );
                  return;
                }
                else
                {
                  // Captures the economizer rollback values before its list changes, so the wiring
                  // update that follows frees the points of the economizer choice that was in
                  // place.
                  objEonSubscriber.updatePrevValues();
                  if( pane.lddEcon.getList().getItemCount() == iLastEonIndx + 1 )
                    pane.lddEcon.getList().removeItem( iLastEonIndx );
                  // If the removed entry was the selected one, the selection falls back to index
                  // 0.
                  if( pane.lddEcon.getList().getSelectedIndex() == iLastEonIndx )
                    pane.lddEcon.getList().setSelectedIndex( 0 );
                  pane.updateWiringDiagramLists( "econ" );
                  pane.syncWiringDgmWithList();
                }
              }
            }

            // The same trim runs for any cooling ordinal outside 1 to 4; after a Yes above the
            // list already has iLastEonIndx items, so the count test fails and nothing is removed
            // twice.
            if( ( iCoolOrd != 1 ) &&
                ( iCoolOrd != 2 ) &&
                ( iCoolOrd != 3 ) &&
                ( iCoolOrd != 4 )
              )
            {
              objEonSubscriber.updatePrevValues();
              if( pane.lddEcon.getList().getItemCount() == iLastEonIndx + 1 )
                pane.lddEcon.getList().removeItem( iLastEonIndx );
              if( pane.lddEcon.getList().getSelectedIndex() == iLastEonIndx )
                pane.lddEcon.getList().setSelectedIndex( 0 );
              pane.updateWiringDiagramLists( "econ" );
              pane.syncWiringDgmWithList();
            }
            else
            {
              // Cooling ordinals 1 to 4 allow the entry, so sEconPkgd is appended when the list is
              // exactly one short, e.g. 6 items for the modelc list becomes 7.
              if( pane.lddEcon.getList().getItemCount() == iLastEonIndx )
                pane.lddEcon.getList().addItem( pane.sEconPkgd );
            }
          }

          // The cooling wiring update runs after any economizer change above, so points the
          // economizer released are free for cooling to claim.
          pane.updateWiringDiagramLists( "cool" );
          pane.syncWiringDgmWithList();
          // Motor-speed and PWM fields depend on the cooling ordinal, so they are refreshed once
          // the selection is final.
          pane.objCoolingMotorSpeedSubscriber.updateCtrlsState();
          pane.objPwmSubscriber.updateCtrlsState();

          // Refreshes enumTag before the previous ordinal is recorded against it, since the tag
          // depends on model and equipment type.
          updateTag();
          pane.enableDisableOutputControls();
          pane.setDefaultSettingToPid();
          pane.objCvahuEquipControlPane.enableDisableControls();
          BCvahuContainer.iPrevCool = pane.lddCooling.getList().getSelectedIndex();
          BCvahuContainer.iPrevCoolOrd = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
              enumTag, pane.lddCooling );
          int[] a1 = new int[ 4 ];
          a1[ 0 ] = pane.parent.getStep( "cvahu_wiring_assignment_pane" ).getStepId ( );
          a1[ 1 ] = pane.parent.getStep( "cvahu_equip_control_pane" ).getStepId ( );
          a1[ 2 ] = pane.parent.getStep( "cvahu_wiring_diagram_pane" ).getStepId ( );
          a1[ 3 ] = pane.parent.getStep( "cvahu_pid_config_pane" ).getStepId ( );
          pane.parent.getStep( pane.getPaneName ( ) ).fireStepModified(
                                  new BStepModifiedEvent( a1 ) );

        }

        /**
         * Records the cooling selection and its ordinal as the rollback point without touching
         * wiring.
         */
        void updatePrevValues()
        {
          updateTag();
          BCvahuContainer.iPrevCool = pane.lddCooling.getList().getSelectedIndex();
          BCvahuContainer.iPrevCoolOrd = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
              enumTag, pane.lddCooling );
        }

        /**
         * Same mapping as the heating handler with cooling enum names: index 0 to 3 plus one picks
         * the modela, modelb, modelc or modelbenh enum, and HtPump ordinal 1 forces
         * heatpump_output_cooling.
         */
        void updateTag()
        {
          int iModelTypeIndx = pane.lddControllerType.getList().getSelectedIndex() +1 ;

          BCvahuContainer.objNVUtil.setNV( ( BLonComponent )pane.device.get("nciIoSelect") );
          if( BCvahuContainer.objNVUtil.getOrdOfSelectedItem( "HtPump",pane.lddEquipType) == 1 )
          iModelTypeIndx=5;

          switch( iModelTypeIndx )
          {
              case 1:
                enumTag = "modela_output_cooling";
                break;

              case 2:
                enumTag = "modelb_output_cooling";
                break;

              case 3:
                enumTag = "modelc_output_cooling";
                break;

              case 4:
                enumTag = "modelbenh_output_cooling";
                break;
            case 5:
                enumTag = "heatpump_output_cooling";
                break;
          }
        }

        /**
         * Refills the cooling list from the current tag's enum with a null default entry.
         */
        public void reset( BPaneEvents pe )
        {
          String sDefault = null;
          updateTag();
          BCvahuContainer.objAXUtil.fillList( enumTag,
                                              BCvahuContainer.lx,
                                              pane.lddCooling, sDefault );
        }

        public void load( BPaneEvents pe )
        {

        }

        BCoolingSubscriber()
        {
          pane = BCvahuOutputPane.this;
        }
      }

      /**
       * Handles the controller-type list. A confirmed change rebuilds every output list and the
       * wiring for the new model, resets the input, wiring-assignment and economizer-parameter
       * panes, and notifies six dependent steps; a refused change restores prevModelIndex.
       */
      class BModelTypeSubscriber extends BAXSubscriber
      {
        final BCvahuOutputPane pane;

        public void actionPerformed( BWidgetEvent obj )
        {
          if( BDialog.NO ==
              BDialog.open(null,
                           BCvahuContainer.lx.getText( "IDD_MODEL_CHANGE" ),
                           BCvahuContainer.lx.getText( "IDD_QUES_MODELCHANGE" ),
                           BDialog.YES_NO, BDialog.QUESTION_ICON ) )
          {
            pane.lddControllerType.getList().setSelectedIndex( pane.prevModelIndex );
            return;
          }

          // Order matters: cleanupLists frees wiring the new model does not allow,
          // makeListsAsPerModel resizes the shared slot lists, and resetOutputConfigs refills the
          // six lists and restores earlier choices that still fit.
          pane.cleanupLists();
          pane.makeListsAsPerModel();
          pane.resetOutputConfigs();
          // All six removal passes run before any add pass, so points freed by one output are free
          // when the others claim theirs.
          pane.updateWiringDiagramLists( "heat", true );
          pane.updateWiringDiagramLists( "cool", true );
          pane.updateWiringDiagramLists( "econ", true );
          pane.updateWiringDiagramLists( "op1", true );
          pane.updateWiringDiagramLists( "op2", true );
          pane.updateWiringDiagramLists( "op3", true );
          pane.updateWiringDiagramLists( "heat", false );
          pane.updateWiringDiagramLists( "cool", false );
          pane.updateWiringDiagramLists( "econ", false );
          pane.updateWiringDiagramLists( "op1", false );
          pane.updateWiringDiagramLists( "op2", false );
          pane.updateWiringDiagramLists( "op3", false );

          // Ordinal 9 is wired only for equipment-type index 1 and ordinal 10 in every case, after
          // the regular outputs; addNewWiring skips ordinals already in the digital map.
          if( pane.lddEquipType.getList().getSelectedIndex() == 1 )
          {
            pane.addNewWiring( 9 );
          }
          pane.addNewWiring( 10 );

          pane.syncWiringDgmWithList();

          // Input-side lists depend on the model too, so they are refilled and their enabled state
          // recomputed.
          pane.objCvahuInputPane.resetDIs();
          pane.objCvahuInputPane.resetVIs();
          pane.objCvahuInputPane.resetRIs();

          pane.objCvahuInputPane.enableDisableDIs();
          pane.objCvahuInputPane.enableDisableRIs();
          pane.objCvahuInputPane.enableDisableVIs();

          pane.objCvahuCWPane.setOutputControlsAsPerModel();
          pane.objCvahuEconParameterPane.resetAll();

          // Rollback values come from the rebuilt lists, so later handlers compare against
          // ordinals of the new model and not the old one.
          pane.updateAllPrevValues();
          pane.prevModelIndex = pane.lddControllerType.getList().
                  getSelectedIndex();
          pane.enableDisableOutputControls();
          pane.objCvahuEquipControlPane.enableDisableControls();

          // For equipment-type index 1 the economizer list of controller index 2 or 3 loses its
          // last entry if present; otherwise sEconPkgd is appended if missing. A full list has 7
          // items for index 2 and 5 for index 3.
          boolean isHeatPump = true;
          if( pane.lddEquipType.getList().getSelectedIndex() == 1 )
            isHeatPump = true;
          else
            isHeatPump = false;
          if( pane.lddControllerType.getList().getSelectedIndex() == 2 )
          {
            int iLastEonIndx = 6;
            if( isHeatPump )
            {
              if( pane.lddEcon.getList().getItemCount() == iLastEonIndx + 1 )
                pane.lddEcon.getList().removeItem( iLastEonIndx );
            }
            else
            {
              if( pane.lddEcon.getList().getItemCount() == iLastEonIndx )
                pane.lddEcon.getList().addItem( pane.sEconPkgd );
            }

          }
          else if( pane.lddControllerType.getList().getSelectedIndex() == 3 )
          {
            int iLastEonIndx = 4;
            if( isHeatPump )
            {
              if( pane.lddEcon.getList().getItemCount() == iLastEonIndx + 1 )
                pane.lddEcon.getList().removeItem( iLastEonIndx );
            }
            else
            {
              if( pane.lddEcon.getList().getItemCount() == iLastEonIndx )
                pane.lddEcon.getList().addItem( pane.sEconPkgd );
            }
          }

          // Six steps depend on the model: wiring assignment, equipment control, economizer
          // parameters, inputs, wiring diagram and miscellaneous parameters.
          int[] a1 = new int[ 6 ];
          a1[ 0 ] = pane.parent.getStep( "cvahu_wiring_assignment_pane" ).getStepId ( );
          a1[ 1 ] = pane.parent.getStep( "cvahu_equip_control_pane" ).getStepId ( );
          a1[ 2 ] = pane.parent.getStep( "cvahu_econ_parameter_pane" ).getStepId ( );
          a1[ 3 ] = pane.parent.getStep( "cvahu_input_pane" ).getStepId ( );
          a1[ 4 ] = pane.parent.getStep( "cvahu_wiring_diagram_pane" ).getStepId ( );
          a1[ 5 ] = pane.parent.getStep( "cvahu_miscellaneous_parameter_pane" ).getStepId
              ( );

          pane.parent.getStep( pane.getPaneName ( ) ).fireStepModified(
                                  new BStepModifiedEvent( a1 ) );
        }

        /**
         * Looks up the enum value by list index in the ModelType property's own range; reset
         * builds the list from the range's tags 0 to 3 in order, which keeps list index and
         * ordinal equal.
         */
        public void save( BPaneEvents pe )
        {
          BEnumRange bErange = ( ( BEnum )( ( BComponent )pane.device ).get("ModelType") ).getRange();
          ( ( BComponent )pane.device ).set( "ModelType",
              bErange.get( pane.lddControllerType.getList().getSelectedIndex() ) );
        }

        @Override
        public void reset( BPaneEvents pe )
        {
          BCvahuContainer.objAXUtil.fillList("model_type",BCvahuContainer.lx,pane.lddControllerType,null);
          pane.lddControllerType.getList().removeAllItems();
          // The list is rebuilt from the first four tags of the device's ModelType range, so item
          // i has ordinal i; the current ordinal becomes both the selection and the rollback
          // index.
          BEnum be =( ( BEnum )( ( BComponent )pane.device ).get("ModelType") );
          BEnumRange bErange = be.getRange();
          pane.lddControllerType.getList().addItem(bErange.getTag( 0 ));
          pane.lddControllerType.getList().addItem(bErange.getTag( 1 ));
          pane.lddControllerType.getList().addItem(bErange.getTag( 2 ));
          pane.lddControllerType.getList().addItem(bErange.getTag( 3 ));
          int iCurModelType =  be.getOrdinal();
          pane.lddControllerType.getList().setSelectedIndex( iCurModelType );
          pane.prevModelIndex = iCurModelType;
        }

        @Override
        public void load( BPaneEvents pe )
        {
        }

        BModelTypeSubscriber()
        {
          pane = BCvahuOutputPane.this;
        }
    }

      /**
       * Fills the power-frequency list; its event method is empty because save reads the list
       * directly.
       */
      class BPowerFreqSubscriber extends BAXSubscriber
      {
        final BCvahuOutputPane pane;

        public void actionPerformed( BWidgetEvent obj )
        {
        }

        @Override
        public void reset( BPaneEvents pe )
        {
           // Fills the list only while parent.bFirstTime is set and a device is bound; other
           // resets keep the current selection.
           if( !pane.parent.bFirstTime )
            return;

            if( pane.device == null )
                return;

            // Reads the FiftySixtyHz enum of nciIoSelect; save writes the chosen ordinal back to
            // the same field.
            BCvahuContainer.objNVUtil.setNV( (BLonComponent)pane.device.get( "nciIoSelect" ) );
            BCvahuContainer.objNVUtil.fillList( "FiftySixtyHz",
                                                BCvahuContainer.lx,
                                                pane.lddPowerFrequency);
        }

        @Override
        public void load( BPaneEvents pe )
        {
             System.out.println( "load happened on control." );
        }

        BPowerFreqSubscriber()
        {
          pane = BCvahuOutputPane.this;
        }
      }

      /**
       * Handles the equipment-type list. A confirmed change rebuilds outputs and wiring for the
       * same model, swaps the heating and cooling rows, and notifies three steps; a refused change
       * restores prevEquipType.
       */
      class BEquipTypeSubscriber extends BAXSubscriber
      {
        final BCvahuOutputPane pane;

        public void actionPerformed( BWidgetEvent obj )
        {
          if( BDialog.NO ==
              BDialog.open(null,
                           BCvahuContainer.lx.getText( "IDD_EQUIP_TYPE_CHANGE" ),
                           BCvahuContainer.lx.getText( "IDD_QUES_EQUIP_TYPE_CHANGE" ),
                           BDialog.YES_NO, BDialog.QUESTION_ICON ) )
          {
            pane.lddEquipType.getList().setSelectedIndex( pane.prevEquipType );
            return;
          }

          // Stored right after the user agrees, before the rebuild, so a later refusal returns to
          // this choice.
          pane.prevEquipType = pane.lddEquipType.getList().getSelectedIndex();

          if( pane.lddEquipType.getList().getSelectedIndex() == 0 )
          {
            // Ordinal 9 is claimed only for equipment-type index 1, so switching to index 0 frees
            // it before the lists are rebuilt; switching to 1 claims it again after the rebuild.
            pane.removePrevWiring( 9 );
          }

          // The model is unchanged, so the slot lists keep their size and only wiring that
          // isOrdValid rejects is freed before the output lists are refilled.
          pane.cleanupLists();
          pane.resetOutputConfigs();
          pane.updateWiringDiagramLists( "heat", true );
          pane.updateWiringDiagramLists( "cool", true );
          pane.updateWiringDiagramLists( "econ", true );
          pane.updateWiringDiagramLists( "op1", true );
          pane.updateWiringDiagramLists( "op2", true );
          pane.updateWiringDiagramLists( "op3", true );
          pane.updateWiringDiagramLists( "heat", false );
          pane.updateWiringDiagramLists( "cool", false );
          pane.updateWiringDiagramLists( "econ", false );
          pane.updateWiringDiagramLists( "op1", false );
          pane.updateWiringDiagramLists( "op2", false );
          pane.updateWiringDiagramLists( "op3", false );
          pane.updateAllPrevValues();
          // Swaps the heating and cooling rows and relabels them for the new equipment type; it
          // decides from the rows' current positions, so a call when they already match changes
          // nothing.
          pane.resetHeatCoolControls();
          if( pane.lddEquipType.getList().getSelectedIndex() == 1 )
          {
            pane.addNewWiring( 9 );
          }

          pane.syncWiringDgmWithList();
          pane.enableDisableOutputControls();
          pane.objCvahuEquipControlPane.enableDisableControls();
          // Same economizer-entry rule as the model handler: index 1 drops the last entry for
          // controller index 2 or 3, any other index puts it back.
          boolean isHeatPump = true;
          if( pane.lddEquipType.getList().getSelectedIndex() == 1 )
            isHeatPump = true;
          else
            isHeatPump = false;
          if( pane.lddControllerType.getList().getSelectedIndex() == 2 )
          {
            int iLastEonIndx = 6;
            if( isHeatPump )
            {
              if( pane.lddEcon.getList().getItemCount() == iLastEonIndx + 1 )
                pane.lddEcon.getList().removeItem( iLastEonIndx );
            }
            else
            {
              if( pane.lddEcon.getList().getItemCount() == iLastEonIndx )
                pane.lddEcon.getList().addItem( pane.sEconPkgd );
            }

          }
          else if( pane.lddControllerType.getList().getSelectedIndex() == 3 )
          {
            int iLastEonIndx = 4;
            if( isHeatPump )
            {
              if( pane.lddEcon.getList().getItemCount() == iLastEonIndx + 1 )
                pane.lddEcon.getList().removeItem( iLastEonIndx );
            }
            else
            {
              if( pane.lddEcon.getList().getItemCount() == iLastEonIndx )
                pane.lddEcon.getList().addItem( pane.sEconPkgd );
            }
          }
          // Equipment type affects only the wiring assignment, equipment control and wiring
          // diagram steps.
          int[] a1 = new int[ 3 ];
          a1[ 0 ] = pane.parent.getStep( "cvahu_wiring_assignment_pane" ).getStepId ( );
          a1[ 1 ] = pane.parent.getStep( "cvahu_equip_control_pane" ).getStepId ( );
          a1[ 2 ] = pane.parent.getStep( "cvahu_wiring_diagram_pane" ).getStepId ( );
          pane.parent.getStep( pane.getPaneName ( ) ).fireStepModified(
                                  new BStepModifiedEvent( a1 ) );
        }

        @Override
        public void reset( BPaneEvents pe )
        {
          // Runs on every reset so the row layout matches the current equipment selection, even
          // when the list itself is not refilled.
          pane.resetHeatCoolControls();

          if (!pane.parent.bFirstTime)
            return;

          // Refilled from nciIoSelect's HtPump enum; a stored value of 0 selects index 0 and any
          // other integer selects index 1. Integer.parseInt throws NumberFormatException if the
          // stored text is not an integer.
          BCvahuContainer.objNVUtil.setNV((BLonComponent)pane.device.get("nciIoSelect"));
          BCvahuContainer.objNVUtil.fillList("HtPump",BCvahuContainer.lx,pane.lddEquipType);
          String sEquipTypeOrd=(BCvahuContainer.objNVUtil.getValue("HtPump", 0));
          int iEquipTypeOrd= Integer.parseInt(sEquipTypeOrd);

          if( iEquipTypeOrd == 0 )
          {
            pane.lddEquipType.getList().setSelectedIndex( 0 );
          }
          else
          {
            pane.lddEquipType.getList().setSelectedIndex( 1 );
          }

          pane.prevEquipType = pane.lddEquipType.getList().
                  getSelectedIndex();
        }

        @Override
        public void load( BPaneEvents pe )
        {

        }

        BEquipTypeSubscriber()
        {
          pane = BCvahuOutputPane.this;
        }
      }

      /**
       * Handles the economizer list with the same check, rollback, wiring and notify flow as
       * heating, and refreshes the economizer motor-speed and PWM fields. Its stored values are
       * also refreshed by the cooling handler when cooling changes the economizer list.
       */
      class BEonSubscriber extends BAXSubscriber
      {
        String enumTag;
        final BCvahuOutputPane pane;

        public void actionPerformed( BWidgetEvent obj )
        {
          // The tag is refreshed before validation so the ordinal lookups in validateOutputCount
          // and below use the current model's enum.
          updateTag();
          if( pane.validateOutputCount( null ) == -1 )
          {
            pane.lddEcon.getList().setSelectedIndex( BCvahuContainer.iPrevEcon );
            return;
          }

          pane.updateWiringDiagramLists( "econ" );
          pane.syncWiringDgmWithList();
          pane.objEconMotorSpeedSubscriber.updateCtrlsState();
          pane.objPwmSubscriber.updateCtrlsState();
          // iPrevEcon is stored only after the wiring update, which still needed the old
          // iPrevEconOrd.
          BCvahuContainer.iPrevEcon = pane.lddEcon.getList().getSelectedIndex();

          updateTag();

          BCvahuContainer.iPrevEconOrd = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
              enumTag, pane.lddEcon );

          pane.enableDisableOutputControls();

          // Economizer changes affect only the wiring assignment and wiring diagram steps.
          int[] a1 = new int[ 2 ];

          a1[ 0 ] = pane.parent.getStep( "cvahu_wiring_assignment_pane" ).getStepId ( );
          a1[ 1 ] = pane.parent.getStep( "cvahu_wiring_diagram_pane" ).getStepId ( );

          pane.parent.getStep( pane.getPaneName ( ) ).fireStepModified(
                                  new BStepModifiedEvent( a1 ) );
        }

        void updatePrevValues()
        {
          updateTag();
          BCvahuContainer.iPrevEcon = pane.lddEcon.getList().getSelectedIndex();
          BCvahuContainer.iPrevEconOrd = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
              enumTag, pane.lddEcon );
        }

        /**
         * Unlike heating and cooling, the economizer tag depends only on the controller index;
         * heat-pump equipment does not change it.
         */
        void updateTag()
        {
          int iModelTypeIndx = pane.lddControllerType.getList().getSelectedIndex() +1 ;
          switch( iModelTypeIndx  )
          {
              case 1:
                enumTag = "modela_output_econ";
                break;

              case 2:
                enumTag = "modelb_output_econ";
                break;

              case 3:
                enumTag = "modelc_output_econ";
                break;

              case 4:
                enumTag = "modelbenh_output_econ";
                break;
          }
        }

        /**
         * Refills the economizer list from the current tag's enum with a null default entry; the
         * model and equipment handlers then add or remove the extra entry.
         */
        public void reset( BPaneEvents pe )
        {
          String sDefault = null;
          updateTag();
          BCvahuContainer.objAXUtil.fillList( enumTag,
                                              BCvahuContainer.lx,
                                              pane.lddEcon, sDefault );
        }

        public void load( BPaneEvents pe )
        {
        }

        BEonSubscriber()
        {
          pane = BCvahuOutputPane.this;
        }
      }

      /**
       * Handles optional point 1. Points 2 and 3 depend on it: clearing point 1 clears and
       * disables both and frees their wiring.
       */
      class BOP1Subscriber extends BAXSubscriber
      {
        String enumTag;
        final BCvahuOutputPane pane;

        public void actionPerformed( BWidgetEvent obj )
        {
          updateTag();
          if( pane.validateOutputCount( null ) == -1 )
          {
            pane.lddOptionalPoint1.getList().setSelectedIndex(BCvahuContainer.iPrevOP1);
            return;
          }

          // An ordinal of -1 means nothing is chosen, so only a real choice is checked against
          // points 2 and 3 for duplicates and conflicts; a failed check restores iPrevOP1.
          if((BCvahuContainer.objAXUtil.getOrdOfSelectedItem(enumTag,pane.lddOptionalPoint1) != -1)
              && !pane.validateOptionalOutputs( pane.lddOptionalPoint1 ,
                                                pane.lddOptionalPoint2 ,
                                                pane.lddOptionalPoint3))
          {
            pane.lddOptionalPoint1.getList().setSelectedIndex( BCvahuContainer.iPrevOP1 );
            return;
          }
          pane.updateWiringDiagramLists( "op1" );
          pane.syncWiringDgmWithList();
          // With point 1 cleared, points 2 and 3 are reset to ordinal -1, disabled, their wiring
          // freed and their rollback indexes set to 0; a real choice on point 1 only enables point
          // 2.
          if(BCvahuContainer.objAXUtil.getOrdOfSelectedItem(enumTag,pane.lddOptionalPoint1) == -1 )
          {
            BCvahuContainer.objAXUtil.resetList(enumTag,BCvahuContainer.lx,pane.lddOptionalPoint2,-1);
            pane.lddOptionalPoint2.setEnabled( false );
            pane.updateWiringDiagramLists( "op2" );
            pane.syncWiringDgmWithList();
            BCvahuContainer.iPrevOP2 = 0 ;

            BCvahuContainer.objAXUtil.resetList(enumTag,BCvahuContainer.lx,pane.lddOptionalPoint3,-1);
            pane.lddOptionalPoint3.setEnabled( false );
            pane.updateWiringDiagramLists( "op3" );
            pane.syncWiringDgmWithList();
            BCvahuContainer.iPrevOP3 = 0 ;
          }
          else
          {
            pane.lddOptionalPoint2.setEnabled( true );
          }

          // Rollback values are stored after all wiring updates, which needed the old iPrevOP1Ord.
          BCvahuContainer.iPrevOP1  = pane.lddOptionalPoint1.getList().getSelectedIndex();
          BCvahuContainer.iPrevOP1Ord = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
              enumTag, pane.lddOptionalPoint1 );

          pane.enableDisableOutputControls();
          int[] a1 = new int[ 2 ];

          a1[ 0 ] = pane.parent.getStep( "cvahu_wiring_assignment_pane" ).getStepId ( );
          a1[ 1 ] = pane.parent.getStep( "cvahu_wiring_diagram_pane" ).getStepId ( );

          pane.parent.getStep( pane.getPaneName ( ) ).fireStepModified(
                                  new BStepModifiedEvent( a1 ) );

        }

        void updatePrevValues()
        {
          updateTag();
          BCvahuContainer.iPrevOP1  = pane.lddOptionalPoint1.getList().getSelectedIndex();
          BCvahuContainer.iPrevOP1Ord = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
              enumTag, pane.lddOptionalPoint1 );
        }

        /**
         * Controller indexes 0 and 1 share one optional-output enum; the three optional-point
         * handlers use the same mapping, and equipment type does not change it.
         */
        void updateTag()
        {
          int iModelTypeIndx = pane.lddControllerType.getList().getSelectedIndex() +1 ;

          switch( iModelTypeIndx)
          {
            case 1:
              enumTag = "modelab_optional_out";
              break;

            case 2:
              enumTag = "modelab_optional_out";
              break;

            case 3:
              enumTag = "modelc_optional_out";
              break;

            case 4:
              enumTag = "modelbenh_optional_out";
              break;
          }
        }

        /**
         * Refills point 1's list with a null default entry; points 2 and 3 adjust to it in their
         * own reset.
         */
        public void reset( BPaneEvents pe )
        {
          String sDefault = null;
          updateTag();
          BCvahuContainer.objAXUtil.fillList( enumTag,
                                              BCvahuContainer.lx,
                                              pane.lddOptionalPoint1, sDefault );
        }

        public void load( BPaneEvents pe )
        {
        }

        BOP1Subscriber()
        {
          pane = BCvahuOutputPane.this;
        }
      }

      /**
       * Handles optional point 2, checked against points 1 and 3; clearing it clears and disables
       * point 3.
       */
      class BOP2Subscriber extends BAXSubscriber
      {
        String enumTag;
        final BCvahuOutputPane pane;

        public void actionPerformed( BWidgetEvent obj )
        {
          updateTag();
          if( pane.validateOutputCount( null ) == -1 )
          {
            pane.lddOptionalPoint2.getList().setSelectedIndex( BCvahuContainer.iPrevOP2 );
            return;
          }

          // Point 2 is passed first, so validateOptionalOutputs tests it against the other two.
          if((BCvahuContainer.objAXUtil.getOrdOfSelectedItem(enumTag,pane.lddOptionalPoint2)!= -1)
              && !pane.validateOptionalOutputs( pane.lddOptionalPoint2 ,
                                                pane.lddOptionalPoint1 ,
                                                pane.lddOptionalPoint3))
          {
            pane.lddOptionalPoint2.getList().setSelectedIndex( BCvahuContainer.iPrevOP2 );
            return;
          }
          pane.updateWiringDiagramLists( "op2" );
          pane.syncWiringDgmWithList();
          // A cleared point 2 resets point 3 to ordinal -1, disables it, frees its wiring and sets
          // its rollback index to 0; a real choice enables point 3.
          if(BCvahuContainer.objAXUtil.getOrdOfSelectedItem("modelc_optional_out",pane.lddOptionalPoint2)== -1)
          {
            BCvahuContainer.objAXUtil.resetList("modelc_optional_out",BCvahuContainer.lx,pane.lddOptionalPoint3,-1);
            pane.lddOptionalPoint3.setEnabled( false );
            pane.updateWiringDiagramLists( "op3" );
            pane.syncWiringDgmWithList();
            BCvahuContainer.iPrevOP3 = 0;
          }
          else
          {
            pane.lddOptionalPoint3.setEnabled( true );
          }

          BCvahuContainer.iPrevOP2  = pane.lddOptionalPoint2.getList().getSelectedIndex();
          // Refreshes the tag before recording the ordinal that the next wiring update for point 2
          // treats as previous.
          updateTag();
          BCvahuContainer.iPrevOP2Ord = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
              enumTag, pane.lddOptionalPoint2 );

          pane.enableDisableOutputControls();
          int[] a1 = new int[ 2 ];

          a1[ 0 ] = pane.parent.getStep( "cvahu_wiring_assignment_pane" ).getStepId ( );
          a1[ 1 ] = pane.parent.getStep( "cvahu_wiring_diagram_pane" ).getStepId ( );

          pane.parent.getStep( pane.getPaneName ( ) ).fireStepModified(
                                  new BStepModifiedEvent( a1 ) );
        }

        void updatePrevValues()
        {
          updateTag();
          BCvahuContainer.iPrevOP2  = pane.lddOptionalPoint2.getList().getSelectedIndex();
          BCvahuContainer.iPrevOP2Ord = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
              enumTag, pane.lddOptionalPoint2 );
        }

        void updateTag()
        {
          int iModelTypeIndx = pane.lddControllerType.getList().getSelectedIndex() +1 ;

          switch( iModelTypeIndx  )
          {
            case 1:
              enumTag = "modelab_optional_out";
              break;

            case 2:
              enumTag = "modelab_optional_out";
              break;

            case 3:
              enumTag = "modelc_optional_out";
              break;

            case 4:
              enumTag = "modelbenh_optional_out";
              break;
          }
        }

        public void reset( BPaneEvents pe )
        {
          String sDefault = null;
          updateTag();
          BCvahuContainer.objAXUtil.fillList( enumTag,
                                              BCvahuContainer.lx,
                                              pane.lddOptionalPoint2, sDefault );
          // Runs after point 1's reset in resetOutputConfigs, so a cleared point 1 disables points
          // 2 and 3, and a cleared point 2 disables point 3.
          if(BCvahuContainer.objAXUtil.getOrdOfSelectedItem(enumTag,pane.lddOptionalPoint1) == -1 )
          {
            BCvahuContainer.objAXUtil.resetList(enumTag,BCvahuContainer.lx,pane.lddOptionalPoint2,-1);
            pane.lddOptionalPoint2.setEnabled( false );

            BCvahuContainer.objAXUtil.resetList(enumTag,BCvahuContainer.lx,pane.lddOptionalPoint3,-1);
            pane.lddOptionalPoint3.setEnabled( false );
          }
          else if(BCvahuContainer.objAXUtil.getOrdOfSelectedItem(enumTag,pane.lddOptionalPoint2) == -1)
          {
            BCvahuContainer.objAXUtil.resetList(enumTag,BCvahuContainer.lx,pane.lddOptionalPoint3,-1);
            pane.lddOptionalPoint3.setEnabled( false );
          }
        }

        public void load( BPaneEvents pe )
        {
        }

        BOP2Subscriber()
        {
          pane = BCvahuOutputPane.this;
        }
      }

      /**
       * Handles optional point 3, checked against points 1 and 2; no other list depends on it.
       */
      class BOP3Subscriber extends BAXSubscriber
      {
        String enumTag;
        final BCvahuOutputPane pane;

        public void actionPerformed( BWidgetEvent obj )
        {
          updateTag();
          if( pane.validateOutputCount( null ) == -1 )
          {
              pane.lddOptionalPoint3.getList().setSelectedIndex(BCvahuContainer.iPrevOP3);
              return;
          }
          if((BCvahuContainer.objAXUtil.getOrdOfSelectedItem(enumTag, pane.lddOptionalPoint3)!= -1)
              && !pane.validateOptionalOutputs( pane.lddOptionalPoint3 ,
                                                pane.lddOptionalPoint1 ,
                                                pane.lddOptionalPoint2))
          {
            pane.lddOptionalPoint3.getList().setSelectedIndex(BCvahuContainer.iPrevOP3);

            return;
          }
          pane.updateWiringDiagramLists( "op3" );
          pane.syncWiringDgmWithList();

          // Rollback values are stored only after the wiring update, which needed the old
          // iPrevOP3Ord.
          BCvahuContainer.iPrevOP3 = pane.lddOptionalPoint3.getList().getSelectedIndex();
          updateTag();

          BCvahuContainer.iPrevOP3Ord = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
              enumTag, pane.lddOptionalPoint3 );
          pane.enableDisableOutputControls();
          int[] a1 = new int[ 2 ];

          a1[ 0 ] = pane.parent.getStep( "cvahu_wiring_assignment_pane" ).getStepId ( );
          a1[ 1 ] = pane.parent.getStep( "cvahu_wiring_diagram_pane" ).getStepId ( );

          pane.parent.getStep( pane.getPaneName ( ) ).fireStepModified(
                                  new BStepModifiedEvent( a1 ) );

        }

        void updatePrevValues()
        {
          updateTag();
          BCvahuContainer.iPrevOP3  = pane.lddOptionalPoint3.getList().getSelectedIndex();
          BCvahuContainer.iPrevOP3Ord = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
              enumTag, pane.lddOptionalPoint3 );
        }

        void updateTag()
        {
          int iModelTypeIndx = pane.lddControllerType.getList().getSelectedIndex() +1 ;

          switch( iModelTypeIndx )
          {
            case 1:
              enumTag = "modelab_optional_out";
              break;

            case 2:
              enumTag = "modelab_optional_out";
              break;

            case 3:
              enumTag = "modelc_optional_out";
              break;

            case 4:
              enumTag = "modelbenh_optional_out";
              break;
          }
        }

        public void reset( BPaneEvents pe )
        {
          updateTag();
          BCvahuContainer.objAXUtil.fillList( enumTag,
                                              BCvahuContainer.lx,
                                              pane.lddOptionalPoint3, null );

          // Point 3 is cleared and disabled when either earlier point has no choice.
          if((BCvahuContainer.objAXUtil.getOrdOfSelectedItem(enumTag,pane.lddOptionalPoint1) == -1
              )|| (BCvahuContainer.objAXUtil.getOrdOfSelectedItem("modelc_optional_out",
              pane.lddOptionalPoint2) == -1) )
          {
            BCvahuContainer.objAXUtil.resetList(enumTag,BCvahuContainer.lx,pane.lddOptionalPoint3,-1);
            pane.lddOptionalPoint3.setEnabled( false );
          }
        }

        public void load( BPaneEvents pe )
        {
        }

        BOP3Subscriber()
        {
          pane = BCvahuOutputPane.this;
        }
      }

      /**
       * Holds the PWM field logic; the pane calls validate, resetAll and updateCtrlsState
       * directly, and the event methods are empty.
       */
      class BPwmSubscriber extends BAXSubscriber
      {
        final BCvahuOutputPane pane;

        public void actionPerformed( BWidgetEvent obj )
        {
        }

        public void reset( BPaneEvents pe )
        {
        }

        public void load( BPaneEvents pe )
        {
        }

        /**
         * Throws StepContainerException with IDS_PWM_NOT_VALID unless zero scale ≤ full scale ≤
         * period; for example 0.12, 25.50 and 25.56 pass, while a full scale of 26 with period
         * 25.56 fails. Float.parseFloat throws NumberFormatException on text that is not a number.
         */
        public void validate()
        throws StepContainerException
        {
            boolean bPeriodSm= false ;
            float fCompv2 = Float.parseFloat(pane.ftfZeroScale.getText());
            float fPeridv = Float.parseFloat(pane.ftfFullScale.getText());
            float fPeridv3 = Float.parseFloat(pane.ftfPeriod.getText());
            if( fCompv2 > fPeridv || fCompv2 > fPeridv3 || fPeridv < fCompv2 ||
                fPeridv > fPeridv3)
               bPeriodSm = true;
            if(bPeriodSm)
              throw new StepContainerException(BCvahuContainer.lx.getText("IDS_PWM_NOT_VALID"));
        }

        /**
         * Loads the three PWM fields from nciAux1SetPt and sets each field's precision check from
         * the NV helper for the container's unit setting.
         */
        public void resetAll()
        {
           BCvahuContainer.objNVUtil.setNV( (BLonComponent)pane.device.get("nciAux1SetPt") );
           pane.ftfPeriod.setText( BCvahuContainer.objNVUtil.getValue("PwmPeriod",0));

           pane.ftfPeriod.setPrecisionCheck( BCvahuContainer.objNVUtil.getPrecision("PwmPeriod", BCvahuContainer.iUnitConversion) );

           pane.ftfZeroScale.setText( BCvahuContainer.objNVUtil.getValue("Pwm0Pcnt",0) );
           pane.ftfZeroScale.setPrecisionCheck( BCvahuContainer.objNVUtil.getPrecision("Pwm0Pcnt", BCvahuContainer.iUnitConversion) );

           pane.ftfFullScale.setText( BCvahuContainer.objNVUtil.getValue("Pwm100Pcnt",0));
           pane.ftfFullScale.setPrecisionCheck( BCvahuContainer.objNVUtil.getPrecision("Pwm100Pcnt", BCvahuContainer.iUnitConversion) );
        }

        /**
         * The model is told by its display name; the four names compared map, in order, to the
         * modela, modelb, modelbenh and modelc tag families, and any other name is handled like
         * modelc.
         */
        public void updateCtrlsState()
        {
          String sModelTypeSel = null;
          sModelTypeSel = ( String )pane.lddControllerType.getSelectedItem();
          // For the modela model this method disables the fields whatever the outputs; the other
          // models test ordinals from their own enums.
          if( sModelTypeSel.compareToIgnoreCase( "W7750A" ) != 0 )
          {
            int iEcon;
            int iHeat;
            int iCool;
            if( sModelTypeSel.compareToIgnoreCase( "W7750B" ) == 0 )
            {
              iEcon = BCvahuContainer.objAXUtil.getOrdOfSelectedItem( "modelb_output_econ",
                      pane.lddEcon );
              iHeat = BCvahuContainer.objAXUtil.getOrdOfSelectedItem( "modelb_output_heating",
                      pane.lddHeating );
              iCool = BCvahuContainer.objAXUtil.getOrdOfSelectedItem( "modelb_output_cooling",
                      pane.lddCooling );
            }
            else if( sModelTypeSel.compareToIgnoreCase( "W7750BEnhanced" ) == 0 )
            {
              iEcon = BCvahuContainer.objAXUtil.getOrdOfSelectedItem( "modelbenh_output_econ",
                      pane.lddEcon );
              iHeat = BCvahuContainer.objAXUtil.getOrdOfSelectedItem( "modelbenh_output_heating",
                      pane.lddHeating );
              iCool = BCvahuContainer.objAXUtil.getOrdOfSelectedItem( "modelbenh_output_cooling",
                      pane.lddCooling );
            }
            else
            {
              iEcon = BCvahuContainer.objAXUtil.getOrdOfSelectedItem( "modelc_output_econ",
                      pane.lddEcon );
              iHeat = BCvahuContainer.objAXUtil.getOrdOfSelectedItem( "modelc_output_heating",
                      pane.lddHeating );
              iCool = BCvahuContainer.objAXUtil.getOrdOfSelectedItem( "modelc_output_cooling",
                      pane.lddCooling );
            }

            // PWM parameters only apply when one of the outputs is PWM driven
            if( iCool == 31 || iCool == 63 ||
                iHeat == 30 || iHeat == 62 ||
                iEcon == 29 || iEcon == 61 )
            {
              pane.ftfPeriod.setEnabled ( true );
              pane.ftfZeroScale.setEnabled ( true );
              pane.ftfFullScale.setEnabled ( true );
            }
            else
            {
              // Disabled fields get fixed texts that save writes back: 25.56, 0.12 and 25.50,
              // which also satisfy validate's zero ≤ full ≤ period.
              pane.ftfPeriod.setEnabled ( false );
              pane.ftfPeriod.setText ( "25.56" );
              pane.ftfZeroScale.setEnabled ( false );
              pane.ftfZeroScale.setText ( "0.12" );
              pane.ftfFullScale.setEnabled ( false );
              pane.ftfFullScale.setText ( "25.50" );
            }
          }
          else
          {
            pane.ftfPeriod.setEnabled ( false );
            pane.ftfPeriod.setText ( "25.56" );
            pane.ftfZeroScale.setEnabled ( false );
            pane.ftfZeroScale.setText ( "0.12" );
            pane.ftfFullScale.setEnabled ( false );
            pane.ftfFullScale.setText ( "25.50" );
          }
        }

        BPwmSubscriber()
        {
          pane = BCvahuOutputPane.this;
        }
      }

      /**
       * Handles the heating motor-speed field: reset loads it with its limits from nciConfig, and
       * updateCtrlsState enables it only for one heating ordinal per model.
       */
      class BHeatingMotorSpeedSubscriber extends BAXSubscriber
      {
        final BCvahuOutputPane pane;

        public void actionPerformed( BWidgetEvent obj )
        {
        }

        /**
         * Not an override of reset(BPaneEvents); the pane calls it directly. HeatMtrTime is read
         * as text and parsed, and its lower and upper limits become the field's range check;
         * non-integer text makes Integer.parseInt throw NumberFormatException.
         */
        public void reset()
        {
          BCvahuContainer.objNVUtil.setNV((BLonComponent)pane.device.get("nciConfig"));
          String sHeatMotSpd=(BCvahuContainer.objNVUtil.getValue("HeatMtrTime",0));
          int iHeatMotSpdVal= Integer.parseInt(sHeatMotSpd);

          pane.itfHeatingMotorSpeed.setText(String.valueOf(iHeatMotSpdVal));
          pane.itfHeatingMotorSpeed.setLimitCheck(Integer.parseInt(BCvahuContainer.objNVUtil.getLowerLimit("HeatMtrTime",0)),Integer.parseInt(BCvahuContainer.objNVUtil.getUpperLimit("HeatMtrTime",0)),"Heating Motor Speed");
        }

        public void load( BPaneEvents pe )
        {
        }

        /**
         * Enabled only when the heating ordinal is 0x12 in the model's heating enum; otherwise the
         * field is disabled and set to 90. The model is matched by display name as in
         * BPwmSubscriber.
         */
        public void updateCtrlsState()
        {
          String sModelTypeSel = null;
          sModelTypeSel = ( String )pane.lddControllerType.getSelectedItem();
          if( sModelTypeSel.compareToIgnoreCase( "W7750A" ) == 0 )
          {
            if( BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
                    "modela_output_heating", pane.lddHeating ) == 0x12 )
            {
              pane.itfHeatingMotorSpeed.setEnabled( true );
            }
            else
            {
              pane.itfHeatingMotorSpeed.setEnabled( false );
              pane.itfHeatingMotorSpeed.setText( "90" );
            }
          }
          else if( sModelTypeSel.compareToIgnoreCase( "W7750B" ) == 0 )
          {
            if( BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
                    "modelb_output_heating", pane.lddHeating ) == 0x12 )
            {
              pane.itfHeatingMotorSpeed.setEnabled( true );
            }
            else
            {
              pane.itfHeatingMotorSpeed.setEnabled( false );
              pane.itfHeatingMotorSpeed.setText( "90" );
            }
          }
          else if( sModelTypeSel.compareToIgnoreCase( "W7750BEnhanced" ) == 0 )
          {
            if( BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
                    "modelbenh_output_heating", pane.lddHeating ) == 0x12 )
            {
              pane.itfHeatingMotorSpeed.setEnabled( true );
            }
            else
            {
              pane.itfHeatingMotorSpeed.setEnabled( false );
              pane.itfHeatingMotorSpeed.setText( "90" );
            }
          }
          else
          {
            if( BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
                    "modelc_output_heating", pane.lddHeating ) == 0x12 )
            {
              pane.itfHeatingMotorSpeed.setEnabled( true );
            }
            else
            {
              pane.itfHeatingMotorSpeed.setEnabled( false );
              pane.itfHeatingMotorSpeed.setText( "90" );
            }
          }
        }

        BHeatingMotorSpeedSubscriber()
        {
          pane = BCvahuOutputPane.this;
        }
      }

      /**
       * Same pattern for cooling motor speed: CoolMtrTime from nciConfig, enabled only when the
       * cooling ordinal is 0x10.
       */
      class BCoolingMotorSpeedSubscriber extends BAXSubscriber
      {
        final BCvahuOutputPane pane;

        public void actionPerformed( BWidgetEvent obj )
        {
        }

        /**
         * Called directly by the pane; parses CoolMtrTime and its limits with Integer.parseInt,
         * which throws NumberFormatException on non-integer text.
         */
        public void reset()
        {
          BCvahuContainer.objNVUtil.setNV((BLonComponent)pane.device.get("nciConfig"));
          String sCoolMotSpd=(BCvahuContainer.objNVUtil.getValue("CoolMtrTime",0));
          int iCoolMotSpdVal= Integer.parseInt(sCoolMotSpd);

          pane.itfCoolingMotorSpeed.setText(String.valueOf(iCoolMotSpdVal));
          pane.itfCoolingMotorSpeed.setLimitCheck(Integer.parseInt(BCvahuContainer.objNVUtil.getLowerLimit("CoolMtrTime",0)),Integer.parseInt(BCvahuContainer.objNVUtil.getUpperLimit("CoolMtrTime",0)),"Cooling Motor Speed");
        }

        public void load( BPaneEvents pe )
        {
        }

        public void updateCtrlsState()
        {
          String sModelTypeSel = null;
          sModelTypeSel = ( String )pane.lddControllerType.getSelectedItem();
          if( sModelTypeSel.compareToIgnoreCase( "W7750A" ) == 0 )
          {
            if( BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
                    "modela_output_cooling", pane.lddCooling ) == 0x10 )
            {
              pane.itfCoolingMotorSpeed.setEnabled( true );
            }
            else
            {
              pane.itfCoolingMotorSpeed.setEnabled( false );
              pane.itfCoolingMotorSpeed.setText( "90" );
            }
          }
          else if( sModelTypeSel.compareToIgnoreCase( "W7750B" ) == 0 )
          {
            if( BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
                    "modelb_output_cooling", pane.lddCooling ) == 0x10 )
            {
              pane.itfCoolingMotorSpeed.setEnabled( true );
            }
            else
            {
              pane.itfCoolingMotorSpeed.setEnabled( false );
              pane.itfCoolingMotorSpeed.setText( "90" );
            }
          }
          else if( sModelTypeSel.compareToIgnoreCase( "W7750BEnhanced" ) == 0 )
          {
            if( BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
                    "modelbenh_output_cooling", pane.lddCooling ) == 0x10 )
            {
              pane.itfCoolingMotorSpeed.setEnabled( true );
            }
            else
            {
              pane.itfCoolingMotorSpeed.setEnabled( false );
              pane.itfCoolingMotorSpeed.setText( "90" );
            }
          }
          else
          {
              if( BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
                      "modelc_output_cooling", pane.lddCooling ) == 0x10 )
              {
                pane.itfCoolingMotorSpeed.setEnabled( true );
              }
              else
              {
                pane.itfCoolingMotorSpeed.setEnabled( false );
                pane.itfCoolingMotorSpeed.setText( "90" );
              }

          }
        }

        BCoolingMotorSpeedSubscriber()
        {
          pane = BCvahuOutputPane.this;
        }
      }

      /**
       * Same pattern for economizer motor speed: EconMtrTime from nciConfig, enabled only when the
       * economizer ordinal is 0x0e.
       */
      class BEconMotorSpeedSubscriber extends BAXSubscriber
      {
        final BCvahuOutputPane pane;

        public void actionPerformed( BWidgetEvent obj )
        {
        }

        /**
         * Called directly by the pane; parses EconMtrTime and its limits with Integer.parseInt,
         * which throws NumberFormatException on non-integer text.
         */
        public void reset()
        {
          BCvahuContainer.objNVUtil.setNV((BLonComponent)pane.device.get("nciConfig"));
          String sEconMotSpd=(BCvahuContainer.objNVUtil.getValue("EconMtrTime",0));
          int iEconMotSpdVal= Integer.parseInt(sEconMotSpd);

          pane.itfEconMotorSpeed.setText(String.valueOf(iEconMotSpdVal));
          pane.itfEconMotorSpeed.setLimitCheck(Integer.parseInt(BCvahuContainer.objNVUtil.getLowerLimit("EconMtrTime",0)),Integer.parseInt(BCvahuContainer.objNVUtil.getUpperLimit("EconMtrTime",0)),"Economizer Motor Speed");
        }

        public void load( BPaneEvents pe )
        {
        }

        /**
         * Disabled fields are set to 90, the same fixed value used for the heating and cooling
         * motor speeds.
         */
        public void updateCtrlsState()
        {
          String sModelTypeSel = null;
          sModelTypeSel = ( String )pane.lddControllerType.getSelectedItem();
          if( sModelTypeSel.compareToIgnoreCase( "W7750A" ) == 0 )
          {
            if( BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
                    "modela_output_econ", pane.lddEcon ) == 0x0e )
            {
              pane.itfEconMotorSpeed.setEnabled( true );
            }
            else
            {
              pane.itfEconMotorSpeed.setEnabled( false );
              pane.itfEconMotorSpeed.setText( "90" );
            }
          }
          else if( sModelTypeSel.compareToIgnoreCase( "W7750B" ) == 0 )
          {
            if( BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
                    "modelb_output_econ", pane.lddEcon ) == 0x0e )
            {
              pane.itfEconMotorSpeed.setEnabled( true );
            }
            else
            {
              pane.itfEconMotorSpeed.setEnabled( false );
              pane.itfEconMotorSpeed.setText( "90" );
            }
          }
          else if( sModelTypeSel.compareToIgnoreCase( "W7750BEnhanced" ) == 0 )
          {
            if( BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
                    "modelbenh_output_econ", pane.lddEcon ) == 0x0e )
            {
              pane.itfEconMotorSpeed.setEnabled( true );
            }
            else
            {
              pane.itfEconMotorSpeed.setEnabled( false );
              pane.itfEconMotorSpeed.setText( "90" );
            }
          }
          else
          {
              if( BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
                      "modelc_output_econ", pane.lddEcon ) == 0x0e )
              {
                pane.itfEconMotorSpeed.setEnabled( true );
              }
              else
              {
                pane.itfEconMotorSpeed.setEnabled( false );
                pane.itfEconMotorSpeed.setText( "90" );
              }

          }
        }

        BEconMotorSpeedSubscriber()
        {
          pane = BCvahuOutputPane.this;
        }
      }


    {initFields();}

    /**
     * Looks up every control and sibling pane by name in objWidget and caches both the wrapper and
     * its wrapped control; startValidations subscribes to these fields and every handler reads
     * them, so this must run first.
     */
    public void makeStaticReferences(BWidget objWidget)
      {
        super.makeStaticReferences(objWidget);

        lddeHeating  = (BListDropDownEx)objWidget.get("ldde_heating");
        lddHeating   = (BListDropDown)lddeHeating.ctrl;
        lddeCooling  = (BListDropDownEx)objWidget.get("ldde_cooling");
        lddCooling   = (BListDropDown)lddeCooling.ctrl;

        lbeHeating   = (BLabelEx)objWidget.get( "lbe_heating" );
        lbHeating    = (BLabel)lbeHeating.ctrl;
        lbeCooling   = (BLabelEx)objWidget.get( "lbe_cooling" );
        lbCooling    = (BLabel)lbeCooling.ctrl;
        lbeMtrHeating   = (BLabelEx)objWidget.get( "lbe_heating_motor_speed" );
        lbMtrHeating    = (BLabel)lbeMtrHeating.ctrl;
        lbeMtrCooling   = (BLabelEx)objWidget.get("lbe_cooling_motor_speed" );
        lbMtrCooling    = (BLabel)lbeMtrCooling.ctrl;

        lddeControllerType = (BListDropDownEx)objWidget.get("ldde_controller_type");
        lddControllerType  = (BListDropDown)lddeControllerType.ctrl;
        lddePowerFrequency = (BListDropDownEx)objWidget.get("ldde_power_frequency");
        lddPowerFrequency  = (BListDropDown)lddePowerFrequency.ctrl;
        lddeEquipType      = (BListDropDownEx)objWidget.get("ldde_equipment_type");
        lddEquipType       = (BListDropDown)lddeEquipType.ctrl;

        lddeEcon           = (BListDropDownEx)objWidget.get("ldde_econ");
        lddEcon            = (BListDropDown)lddeEcon.ctrl;

        lddeCoRelay        = (BListDropDownEx)objWidget.get("ldde_co_relay");
        lddCoRelay         = (BListDropDown)lddeCoRelay.ctrl;
        // The CO relay list is hidden, wrapper and control alike, and no handler subscribes to it.
        lddCoRelay.setVisible ( false );
        lddeCoRelay.setVisible ( false );

        lddeOptionalPoint1 = (BEnumDropDownEx)objWidget.get("ldde_optional_point1");
        lddOptionalPoint1  = (BEnumDropDown)lddeOptionalPoint1.ctrl;
        lddeOptionalPoint2 = (BEnumDropDownEx)objWidget.get("ldde_optional_point2");
        lddOptionalPoint2  = (BEnumDropDown)lddeOptionalPoint2.ctrl;
        lddeOptionalPoint3 = (BEnumDropDownEx)objWidget.get("ldde_optional_point3");
        lddOptionalPoint3  = (BEnumDropDown)lddeOptionalPoint3.ctrl;

        itfeHeatingMotorSpeed = (BITextFieldEx)objWidget.get("itfe_heating_motor_speed");
        itfeCoolingMotorSpeed = (BITextFieldEx)objWidget.get("itfe_cooling_motor_speed");
        itfeEconMotorSpeed    = (BITextFieldEx)objWidget.get("itfe_econ_motor_speed");

        itfHeatingMotorSpeed = (BIntegerTextField)itfeHeatingMotorSpeed.ctrl;
        itfCoolingMotorSpeed = (BIntegerTextField)itfeCoolingMotorSpeed.ctrl;
        itfEconMotorSpeed    = (BIntegerTextField)itfeEconMotorSpeed.ctrl;

        ftfePeriod = (BFTextFieldEx) objWidget.get("ftfe_period");
        ftfeZeroScale = (BFTextFieldEx) objWidget.get("ftfe_zero_scale");
        ftfeFullScale = (BFTextFieldEx) objWidget.get("ftfe_full_scale");
        ftfPeriod = (BFloatTextField)ftfePeriod.ctrl;
        ftfZeroScale = (BFloatTextField)ftfeZeroScale.ctrl;
        ftfFullScale = (BFloatTextField)ftfeFullScale.ctrl;


        // Widgets named ldde_default_out1 to ldde_default_out8 and ldde_custom_out1 to
        // ldde_custom_out8; array index i holds the widget numbered i + 1.
        lddeDefaultOut = new BEnumDropDownEx[8];
        lddDefaultOut = new BEnumDropDown[8];

        lddeCustomOut = new BEnumDropDownEx[8];
        lddCustomOut = new BEnumDropDown[8];

        for(int iCount = 0 ;iCount < 8;iCount++)
        {
          lddeDefaultOut[iCount] = (BEnumDropDownEx)objWidget.get(new StringBuffer(
            "ldde_default_out").append(String.valueOf(iCount+1)).toString());
          lddDefaultOut[iCount] =  (BEnumDropDown)lddeDefaultOut[iCount].ctrl;
          lddeCustomOut[iCount] =  (BEnumDropDownEx)objWidget.get(new StringBuffer(
            "ldde_custom_out").append(String.valueOf(iCount+1)).toString());
          lddCustomOut[iCount] = (BEnumDropDown)lddeCustomOut[iCount].ctrl;
        }

        // Sibling panes whose lists and fields the handlers reset or read after model, equipment
        // and stage changes.
        objCvahuInputPane =
        (BCvahuInputPane)objWidget.get("cvahu_input_pane");
        objCvahuEquipControlPane =
        (BCvahuEquipControlPane)objWidget.get("cvahu_equip_control_pane");
        objCvahuWiringDiagramPane =
        (BCvahuWiringDiagramPane)objWidget.get("cvahu_wiring_diagram_pane");
        objCvahuCWPane =
        (BCvahuCWPane)objWidget.get("cvahu_wiring_assignment_pane");
        objCvahuEconParameterPane =
        (BCvahuEconParameterPane)objWidget.get("cvahu_econ_parameter_pane");
        objCvahuPidConfigPane =
                (BCvahuPidConfigPane)objWidget.get("cvahu_pid_config_pane");
    }

      /**
       * Creates the handlers and subscribes each list handler to both the list control and its
       * wrapper, so events from either reach it; the PWM and motor-speed handlers watch the field
       * wrappers only. parent is fetched here, so handlers need this to have run before they look
       * up step IDs.
       */
      public void startValidations()
      {
        super.startValidations();

        parent = (BCvahuContainer)getParentContainer();
        objHeatingSubscriber = new BHeatingSubscriber();
        objCoolingSubscriber = new BCoolingSubscriber();
        objModelTypeSubscriber = new BModelTypeSubscriber();
        objPowerFreqSubscriber = new BPowerFreqSubscriber();
        objEquipTypeSubscriber = new BEquipTypeSubscriber();

        objEonSubscriber = new BEonSubscriber();
        objOP1Subscriber =new BOP1Subscriber();
        objOP2Subscriber =new BOP2Subscriber();
        objOP3Subscriber =new BOP3Subscriber();

        objPwmSubscriber = new BPwmSubscriber();
        objHeatingMotorSpeedSubscriber = new BHeatingMotorSpeedSubscriber();
        objCoolingMotorSpeedSubscriber = new BCoolingMotorSpeedSubscriber();
        objEconMotorSpeedSubscriber = new BEconMotorSpeedSubscriber();

        objHeatingSubscriber.subscribe( lddHeating.getList() );
        objHeatingSubscriber.subscribe( lddeHeating );

        objCoolingSubscriber.subscribe( lddCooling.getList() );
        objCoolingSubscriber.subscribe( lddeCooling );

        objModelTypeSubscriber.subscribe( lddControllerType.getList());
        objModelTypeSubscriber.subscribe( lddeControllerType );

        objPowerFreqSubscriber.subscribe( lddPowerFrequency.getList());
        objPowerFreqSubscriber.subscribe( lddePowerFrequency );

        objEquipTypeSubscriber.subscribe( lddEquipType.getList());
        objEquipTypeSubscriber.subscribe( lddeEquipType );

        objEonSubscriber.subscribe( lddEcon.getList());
        objEonSubscriber.subscribe( lddeEcon );

        objOP1Subscriber.subscribe( lddeOptionalPoint1 );
        objOP2Subscriber.subscribe( lddeOptionalPoint2 );
        objOP3Subscriber.subscribe( lddeOptionalPoint3 );

        objOP1Subscriber.subscribe( lddOptionalPoint1.getList() );
        objOP2Subscriber.subscribe( lddOptionalPoint2.getList() );
        objOP3Subscriber.subscribe( lddOptionalPoint3.getList() );

        objPwmSubscriber.subscribe( ftfePeriod );
        objPwmSubscriber.subscribe( ftfeZeroScale );
        objPwmSubscriber.subscribe( ftfeFullScale );

        objHeatingMotorSpeedSubscriber.subscribe( itfeHeatingMotorSpeed );

        objCoolingMotorSpeedSubscriber.subscribe( itfeCoolingMotorSpeed );
        objEconMotorSpeedSubscriber.subscribe( itfeEconMotorSpeed );

    }


      /**
       * Sets default PID gains on the PID pane from the number of heating and cooling stages, only
       * for a side whose ordinal differs from the stored previous one.
       */
      void setDefaultSettingToPid ( )
      {

        // Rows are picked by BCvahuContainer.iUnitConversion (1 for the first row, 2 for the
        // second) and columns by stage count 1 to 4; e.g. unit setting 2 with three stages gives
        // proportional gain 7 and integral gain 1460.
        String[][] sPropGain = {{"1.7", "2.8", "3.9", "5.0"}, {"3", "5", "7", "9"}};
        String[] sIntrGain = {"3420", "2050", "1460", "1140"};

        int iHeatGainCur = 0;
        int iCoolGainCur = 0;

        // Tags are refreshed first so the ordinal lookups use the current model and equipment
        // enums.
        objHeatingSubscriber.updateTag ( );
        objCoolingSubscriber.updateTag ( );

        int iHeatGainStageOrd = BCvahuContainer.objAXUtil.getOrdOfSelectedItem (
            objHeatingSubscriber.enumTag, lddHeating );
        int iCoolGainStageOrd = BCvahuContainer.objAXUtil.getOrdOfSelectedItem (
            objCoolingSubscriber.enumTag, lddCooling );

        int iHeatGainOrdPrev = BCvahuContainer.iPrevHeatOrd;
        int iCoolGainOrdPrev = BCvahuContainer.iPrevCoolOrd;

        // Stripping the 500 leaves the plain point count, 0 for ordinal -1 and at most 4, which
        // indexes the gain tables after subtracting 1.
        iHeatGainCur = ordOutputCount ( iHeatGainStageOrd );
        if(iHeatGainCur >500)
        {
            iHeatGainCur=iHeatGainCur-500;
        }
        iCoolGainCur = ordOutputCount ( iCoolGainStageOrd );
        if(iCoolGainCur>500)
        {
            iCoolGainCur=iCoolGainCur-500;
        }
        System.out.println("setDefaultSettingToPid--Before HP --nNoOfHeatStage=="+iHeatGainCur+ " nNoOfCoolStage=="+iCoolGainCur);
        // For equipment-type index 1 the heating gains follow the larger of the two counts; e.g. 1
        // heating and 3 cooling stages gives heating gains for 3 stages.
        if( lddEquipType.getList().getSelectedIndex() == 1 )
        {
            if(iCoolGainCur > iHeatGainCur)
            {
                iHeatGainCur=iCoolGainCur;
            }
        }
        System.out.println("setDefaultSettingToPid--After HP --nNoOfHeatStage=="+iHeatGainCur+ " nNoOfCoolStage=="+iCoolGainCur);
        // Gains are overwritten only when the ordinal changed, so callers run this before
        // refreshing iPrevHeatOrd and iPrevCoolOrd; a count of 0 leaves the fields untouched, and
        // each update also sets the derivative gain to 0.
        if( iHeatGainOrdPrev != iHeatGainStageOrd )
        {
          System.out.println("setDefaultSettingToPid--BCvahuContainer.iPrevCoolOrd=="+BCvahuContainer.iPrevCoolOrd
                             + " nCoolStageOrd=="+iCoolGainStageOrd );

          if( iHeatGainCur != 0 )
          {
            System.out.println("setDefaultSettingToPid--going to update heat");
            objCvahuPidConfigPane.ftfHeatingPropGain.setText(
                sPropGain[ BCvahuContainer.iUnitConversion - 1 ][ iHeatGainCur -
                1 ] );
            objCvahuPidConfigPane.itfHeatingIntGain.setText( sIntrGain[ iHeatGainCur - 1 ] );
            objCvahuPidConfigPane.itfHeatingDerGain.setText( "0" );
          }

        }

        if( iCoolGainOrdPrev != iCoolGainStageOrd )
        {
          System.out.println("setDefaultSettingToPid--BCvahuContainer.iPrevHeatOrd=="+BCvahuContainer.iPrevHeatOrd
                             + " nHeatStageOrd=="+iHeatGainStageOrd );

          if( iCoolGainCur != 0 )
          {
            System.out.println("setDefaultSettingToPid--going to update cool");
            objCvahuPidConfigPane.ftfCoolingPropGain.setText(
                sPropGain[ BCvahuContainer.iUnitConversion - 1 ][ iCoolGainCur -
                1 ] );
            objCvahuPidConfigPane.itfCoolingIntGain.setText( sIntrGain[ iCoolGainCur - 1 ] );
            objCvahuPidConfigPane.itfCoolingDerGain.setText( "0" );
          }
        }
      }


      /**
       * The equipment type is reset before super.reset(), so its list is filled and selected
       * first; the heating and cooling tags depend on it. The motor-speed and PWM fields are then
       * loaded straight from the device's network variables.
       */
      public void reset() throws Exception
      {
      objEquipTypeSubscriber.reset(null);

      super.reset();
      objHeatingMotorSpeedSubscriber.reset();

      objCoolingMotorSpeedSubscriber.reset();

      objEconMotorSpeedSubscriber.reset();

      objPwmSubscriber.resetAll();
      }


    /**
     * Checks the motor-speed and PWM fields before leaving the step, ending with
     * objPwmSubscriber.validate, which throws StepContainerException when the PWM order rule
     * fails.
     */
    public void unload() throws StepContainerException
    {
      super.unload();
      // nciAux1SetPt is selected so the PWM limit lookups below read that variable.
      BCvahuContainer.objNVUtil.setNV((BLonComponent)device.get("nciAux1SetPt"));

      // A fixed 0 to 128 range is checked first, before the fields' texts are used as limits for
      // one another.
      ftfPeriod.setLimitCheck(0.0F,128.0F,"Pwm Period");
      ftfFullScale.setLimitCheck(0.0F,128.0F,"Pwm Full Scale");
      ftfZeroScale.setLimitCheck(0.0F,128.0F,"Pwm Zero Scale");
      ftfPeriod.validateRange();
      ftfZeroScale.validateRange();
      ftfFullScale.validateRange();
      // Each field's limits then come from its neighbours' current texts, chaining zero scale ≤
      // full scale ≤ period; e.g. texts 0.12, 25.50 and 25.56 give the period a lower bound of
      // 25.50, the full scale the range 0.12 to 25.56 and the zero scale an upper bound of 25.50.
      ftfPeriod.setLimitCheck( Float.parseFloat(ftfFullScale.getText()),Float.parseFloat(BCvahuContainer.objNVUtil.getUpperLimit("PwmPeriod",0)),"Pwm Period");
      ftfFullScale.setLimitCheck( Float.parseFloat(ftfZeroScale.getText()),Float.parseFloat(ftfPeriod.getText()),"Pwm Full Scale");
      ftfZeroScale.setLimitCheck( Float.parseFloat(BCvahuContainer.objNVUtil.getLowerLimit("Pwm0Pcnt",0)),Float.parseFloat(ftfFullScale.getText()),"Pwm Zero Scale");
      // The motor-speed fields use the limits set by their handlers' reset.
      itfHeatingMotorSpeed.validateRange();
      itfCoolingMotorSpeed.validateRange();
      itfEconMotorSpeed.validateRange();
      ftfPeriod.validateRange();
      ftfZeroScale.validateRange();
      ftfFullScale.validateRange();
      // Repeats the order rule on the parsed values and throws if zero scale, full scale and
      // period are out of order.
      objPwmSubscriber.validate();
    }


    /**
     * Writes the motor times to nciConfig, the PWM values to nciAux1SetPt and the heat-pump and
     * frequency ordinals to nciIoSelect; setNV picks the variable that the following setInNative
     * calls write, so each group is preceded by its own setNV. Non-numeric texts make the parse
     * calls throw.
     */
    public void save() throws Exception
    {
        super.save();
        BCvahuContainer.objNVUtil.setNV( (BLonComponent)device.get("nciConfig"));
        BCvahuContainer.objNVUtil.setInNative( "HeatMtrTime", Integer.parseInt(itfHeatingMotorSpeed.getText()),0);
        BCvahuContainer.objNVUtil.setInNative( "CoolMtrTime", Integer.parseInt(itfCoolingMotorSpeed.getText()),0);
        BCvahuContainer.objNVUtil.setInNative( "EconMtrTime", Integer.parseInt(itfEconMotorSpeed.getText()),0);

        BCvahuContainer.objNVUtil.setNV( (BLonComponent)device.get("nciAux1SetPt"));
        BCvahuContainer.objNVUtil.setInNative( "PwmPeriod", Float.parseFloat(ftfPeriod.getText()),0);
        BCvahuContainer.objNVUtil.setInNative( "Pwm0Pcnt", Float.parseFloat(ftfZeroScale.getText()),0);
        BCvahuContainer.objNVUtil.setInNative( "Pwm100Pcnt", Float.parseFloat(ftfFullScale.getText()),0);


        BCvahuContainer.objNVUtil.setNV( (BLonComponent)device.get("nciIoSelect"));
        BCvahuContainer.objNVUtil.setInNative("HtPump", BCvahuContainer.objNVUtil.getOrdOfSelectedItem("HtPump",lddEquipType),0);

        BCvahuContainer.objNVUtil.setNV( (BLonComponent)device.get("nciIoSelect"));
        BCvahuContainer.objNVUtil.setInNative("FiftySixtyHz", BCvahuContainer.objNVUtil.getOrdOfSelectedItem("FiftySixtyHz",lddPowerFrequency),0);
    }

    /**
     * Checks the first list's choice against the other two. The same ordinal in either gives
     * IDS_NO_DUPLICATE_OUTS and false; names sharing their first five characters, case ignored,
     * are allowed together only when their first eight also match, otherwise an
     * IDS_NO_SIMULTANEOUS_SELECTION error names both and false is returned. Each selected text
     * needs at least five characters or substring throws StringIndexOutOfBoundsException.
     */
    public boolean validateOptionalOutputs(BEnumDropDown lddOutput1,
                                           BEnumDropDown lddOutput2,
                                           BEnumDropDown lddOutput3)
    {
       int iOp1 =  lddOutput1.getSelectedOrdinalFromList();
       int iOp2 = lddOutput2.getSelectedOrdinalFromList();
       int iOp3 = lddOutput3.getSelectedOrdinalFromList();
       String sOp1 =  ( ( String )lddOutput1.getList().getSelectedItem());
       String sOp2 = ( ( String )lddOutput2.getList().getSelectedItem() );
       String sOp3 = ( ( String )lddOutput3.getList().getSelectedItem() );
       String s4OP1 = sOp1.substring( 0 , 5 );
       String s4OP2 = sOp2.substring( 0 , 5 );
       String s4OP3 = sOp3.substring( 0 , 5 );

       boolean bSuccess = true;

       if( ( iOp1 == iOp2 ) || ( iOp1 == iOp3 ) )
       {
         BCvahuContainer.showLxMessage( "IDS_NO_DUPLICATE_OUTS" );
         return false;
       }

       // E.g. two 12-character names that agree in the first 8 characters pass, while names that
       // agree only in the first 5 fail; the pair with the second list needs both names at least
       // 11 characters long, the pair with the third at least 10.
       if( ( s4OP1.compareToIgnoreCase( s4OP2 ) == 0 ) && bSuccess)
       {
         if(sOp1.length ( )<11 || sOp2.length ( )<11)
           bSuccess = false;
         else if(sOp1.substring ( 0,8).compareToIgnoreCase ( sOp2.substring ( 0,8) ) == 0 )
           bSuccess = true;
         else
           bSuccess = false;
       }
       if( !bSuccess )
       {
         BDialog.error( null, new StringBuffer().append( sOp1 ).append(
             " & " ).append( sOp2 ).append( ' ' ).
                                append( BCvahuContainer.lx.getText(
             "IDS_NO_SIMULTANEOUS_SELECTION" ) ).
                                toString() );
         return false;
       }

       if( ( s4OP1.compareToIgnoreCase( s4OP3 ) == 0 ) && bSuccess)
       {
         if(sOp1.length ( )<10 || sOp3.length ( )<10)
           bSuccess = false;
         else if (sOp1.substring ( 0,8).compareToIgnoreCase ( sOp3.substring ( 0,8) ) == 0)
           bSuccess = true;
         else
           bSuccess = false;
       }
       if( !bSuccess )
       {
         BDialog.error( null, new StringBuffer().
                                append( sOp1 ).append( " & " ).
                                append( sOp3 ).append( ' ' ).
                                append( BCvahuContainer.lx.getText(
             "IDS_NO_SIMULTANEOUS_SELECTION" ) ).
                                toString() );
         return false;
       }

       // A first choice of ordinal 27 or 28 with neither other list on 27 or 28 shows
       // IDS_ENSURE_PULSE_ON_OFF_SEL as a warning only; the method still returns true.
       if( bSuccess )
       {
         if( ( iOp1 == 27 ) ||
             ( iOp1 == 28 ) )
         {
           if( ( iOp2 != 27 ) &&
               ( iOp2 != 28 ) &&
               ( iOp3 != 27 ) &&
               ( iOp3 != 28 )
             )
           {
             BDialog.warning( null , "Warning", BCvahuContainer.lx.getText
                                  ( "IDS_ENSURE_PULSE_ON_OFF_SEL" ) );
           }
         }
       }

       return true;
    }

    /**
     * Returns how many output points an ordinal uses: 0 for -1, 2, 3 or 4 for the ordinals listed
     * in the switch, and 1 for any other, e.g. ordinal 7 yields 3. Ordinals above 500 fall to the
     * default case, so analog ordinal 503 yields 1 + 500 = 501, one analog point.
     */
    public int ordOutputCount( int iStageOrd )
    {
      int iNoOfOuts = 0;

      switch( iStageOrd )
      {
        case -1:
          iNoOfOuts = 0;
          break;

        case 2:
        case 6:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
        case 20:
          iNoOfOuts = 2;
          break;

        case 3:
        case 7:
        case 21:
          iNoOfOuts = 3;
          break;

        case 4:
        case 8:
        case 22:
          iNoOfOuts = 4;
          break;
        default:
            iNoOfOuts =1;
      }
      // analog outputs are flagged by an offset of 500
      if(iStageOrd>500)
      {
        iNoOfOuts=iNoOfOuts+500;
      }

      return iNoOfOuts;
    }

    /**
     * Same limits as validateOutputCount but by 1-based model number and without messages: model 1
     * allows 6 points, models 2 and 4 allow 8 with no analog, and any other allows at most 3
     * analog, 5 digital and 8 in total. E.g. model 3 with 8 points of which 2 are analog has 6
     * digital and fails.
     */
    public boolean isOutputCountValid( int iOrdinalList[], int iModelType,
                                      boolean bIsEconPkgd  )
    {
      int s[] = null;
      int totalCount = 0;
      int analogCount = 0;
      boolean result = false;
      boolean bOutOfRange = false;
      s = getOutputCount( iOrdinalList, bIsEconPkgd );
      totalCount = s[ 0 ];
      analogCount = s[ 1 ];

      if( iModelType == 1 )
      {
        if( totalCount > 6 )
          bOutOfRange = true;
      }
      else if( iModelType == 2 )
      {
          if( totalCount > 8 )
            bOutOfRange = true;
          if( analogCount > 0 )
            bOutOfRange = true;
      }
      else if( iModelType == 4 )
      {
          if( totalCount > 8 )
            bOutOfRange = true;
          if( analogCount > 0 )
            bOutOfRange = true;
      }
      else
      {
        if( analogCount > 3 )
          bOutOfRange = true;

        if( ( totalCount - analogCount ) > 5 )
          bOutOfRange = true;
        else if( totalCount > 8 )
          bOutOfRange = true;
      }

      if( bOutOfRange )
        result = false;
      else
        result = true;

      return result;
    }

    /**
     * Adds up the points of every ordinal starting from 1, or 2 when bIsEconPkgd; s[0] counts all
     * points, analog included, and s[1] the analog ones. A sum over 500 can only come from an
     * analog result, so 500 is taken back off and one analog point counted. E.g. ordinals 7, 2,
     * 503, -1, -1, -1 give 1+3+2+1 = 7 points with 1 analog.
     */
    public int[] getOutputCount( int[] iOrdinalList, boolean bIsEconPkgd )
    {
      int iNoOfDig = 1;
      int iNoOfAn = 0;

      if( bIsEconPkgd )
        iNoOfDig++;

      for( int iCount = 0; iCount < iOrdinalList.length; iCount++ )
      {
        iNoOfDig = iNoOfDig + ordOutputCount( iOrdinalList[ iCount ] );

        if(iNoOfDig > 500)
        {
           iNoOfDig=iNoOfDig-500;
           iNoOfAn=iNoOfAn+1;
        }
      }
      int s[] = new int[ 2 ];
      s[ 0 ] = iNoOfDig;
      s[ 1 ] = iNoOfAn;
      return s;

    }

    /**
     * Checks the six current choices against the model's limits and returns the total point count,
     * or -1 when a limit is exceeded; with a null sSource the first failing limit's message is
     * shown. E.g. modelb with 7 points including 1 analog passes the 8-point limit but fails the
     * analog one and shows IDS_NO_ANALOG_OUT.
     */
    public int validateOutputCount( String sSource )
    {
      boolean bOutOfRange = false;
      int iCountDig = 0;
      int iCountAn = 0;
      int iListOrdinals[] = new int[ 6 ];

      // Tags are refreshed so each ordinal is read from the current model's enum.
      objHeatingSubscriber.updateTag();
      objCoolingSubscriber.updateTag();
      objEonSubscriber.updateTag();
      objOP1Subscriber.updateTag();
      objOP2Subscriber.updateTag();
      objOP3Subscriber.updateTag();

      iListOrdinals[ 0 ] = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
          objHeatingSubscriber.enumTag, lddHeating );
      iListOrdinals[ 1 ] = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
          objCoolingSubscriber.enumTag, lddCooling );
      iListOrdinals[ 2 ] =  BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
          objEonSubscriber.enumTag, lddEcon ) ;
      iListOrdinals[ 3 ] = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
          objOP1Subscriber.enumTag, lddOptionalPoint1 );
      iListOrdinals[ 4 ] = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
          objOP2Subscriber.enumTag, lddOptionalPoint2 );
      iListOrdinals[ 5 ] = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(
          objOP3Subscriber.enumTag, lddOptionalPoint3 );
      iCountDig++;

      boolean bisHeatPump = false;
      String sEquipType = ( ( String )lddEquipType.getSelectedItem() );
      // Here heat-pump equipment is recognised by the selected item's text, compared ignoring
      // case; other methods use the list index or the HtPump ordinal.
      if( sEquipType.compareToIgnoreCase( "HeatPump" ) == 0 )
      {
        bisHeatPump = true;
        iCountDig++;
      }

      int s[] = getOutputCount( iListOrdinals, bisHeatPump );
      iCountDig = s[ 0 ];
      iCountAn  = s[ 1 ];

      String sModelType = ( ( String )lddControllerType.getSelectedItem() );
      if( sModelType.compareToIgnoreCase( "W7750A" ) == 0 )
      {
        if( iCountDig > 6 )
        {
          bOutOfRange = true;
          if( sSource == null )
            BCvahuContainer.showLxMessage( "IDS_NO_MORE_THAN_SIX_OUT" );
        }
      }
      else if( sModelType.compareToIgnoreCase( "W7750B" ) == 0 )
      {
        if( iCountDig > 8 )
        {
          bOutOfRange = true;
          if( sSource == null )
            BCvahuContainer.showLxMessage( "IDS_NO_MORE_THAN_EIGHT_OUT" );
        }
        else if( iCountAn > 0 )
        {
          bOutOfRange = true;
          if( sSource == null )
            BCvahuContainer.showLxMessage( "IDS_NO_ANALOG_OUT" );
        }
      }
      else if( sModelType.compareToIgnoreCase( "W7750BEnhanced" ) == 0 )
      {
        if( iCountDig > 8 )
        {
          bOutOfRange = true;
          if( sSource == null )
            BCvahuContainer.showLxMessage( "IDS_NO_MORE_THAN_EIGHT_OUT" );
        }
        else if( iCountAn > 0 )
        {
          bOutOfRange = true;
          if( sSource == null )
            BCvahuContainer.showLxMessage( "IDS_NO_ANALOG_OUT" );
        }
      }
      else
      {
        // For the modelc branch the analog limit is tested first, then 5 digital, then 8 total;
        // e.g. 4 analog points show IDS_NO_MORE_THAN_THREE_ANALOG_OUT even if the digital count is
        // also over.
        if( iCountAn > 3 )
        {
          bOutOfRange = true;
          if( sSource == null )
            BCvahuContainer.showLxMessage( "IDS_NO_MORE_THAN_THREE_ANALOG_OUT" );
        }
        else if( iCountDig - iCountAn > 5 )
        {
          bOutOfRange = true;
          if( sSource == null )
            BCvahuContainer.showLxMessage( "IDS_NO_MORE_THAN_FIVE_DIGITAL_OUT" );
        }
        else if( iCountDig > 8 )
        {
          bOutOfRange = true;
          if( sSource == null )
            BCvahuContainer.showLxMessage( "IDS_NO_MORE_THAN_EIGHT_OUT" );
        }
      }

      if( bOutOfRange )
        return -1;
      else
        return iCountDig;
    }

    /**
     * Frees the slots used by an ordinal: a digital ordinal clears every slot mapped to
     * iWiringPoint - count + 1 through iWiringPoint, while an analog ordinal clears the first slot
     * holding iWiringPoint - 500. Freed slots keep their position, show the unused text and hold
     * -1 in the map.
     */
    public void removePrevWiring( int iWiringPoint )
    {
      int iOrdinalsCount;
      iOrdinalsCount= ordOutputCount( iWiringPoint );
      if(iOrdinalsCount>500)
      {
         iOrdinalsCount=iOrdinalsCount-500;
      }
      // -1 means no point, so there is nothing to free.
      if( iWiringPoint == -1 )
        return;

      BCvahuContainer.objNVUtil.setNV( ( BLonComponent )device.get("nciIoSelect"));
      BEnumRange enmrObj = BCvahuContainer.objNVUtil.getEnumRange("DigitalOut1");

      // Ordinals below 500 are digital points kept in ltDO and arrDOOrdMap; others are analog
      // points in ltAO and arrAOOrdMap.
      if( iWiringPoint < 500 )
      {
        int iNoOfEntries = BCvahuContainer.ltDO.getList ( ).getItemCount ( );
        for( int iCount1 = 0; iCount1 < iNoOfEntries ; iCount1++)
        {
          // E.g. ordinal 7 uses 3 points, so slots mapped to 5, 6 or 7 are cleared.
          if( ( BCvahuContainer.arrDOOrdMap[ iCount1 ] <= iWiringPoint ) &&
              ( BCvahuContainer.arrDOOrdMap[ iCount1 ] > iWiringPoint - iOrdinalsCount ) )
          {
            // Removing and inserting at the same index keeps the list length and slot order, so
            // arrDOOrdMap stays aligned with the list.
            BCvahuContainer.ltDO.removeItem( iCount1 );
            BCvahuContainer.ltDO.insertItem(iCount1, BCvahuContainer.lx.getText(enmrObj.getTag(-1)), -1);
            BCvahuContainer.arrDOOrdMap[ iCount1 ] = -1;
          }
        }
      }
      else
      {
        // The analog map stores the point without the 500 offset.
        int iAnalogPoint = iWiringPoint - 500;
        int iNoOfEntries = BCvahuContainer.ltAO.getList ( ).getItemCount ( );
        for( int iCount1 = 0; iCount1 < iNoOfEntries ; iCount1++)
        {
          if( ( BCvahuContainer.arrAOOrdMap[ iCount1 ] == iAnalogPoint ) )
          {
            BCvahuContainer.ltAO.removeItem( iCount1 );
            BCvahuContainer.ltAO.insertItem(iCount1,sUnusedAn , -1);
            BCvahuContainer.arrAOOrdMap[ iCount1 ] = -1;
            break;
          }
        }
      }
    }

    /**
     * Like removePrevWiring but frees only the first digital slot mapped exactly to iWiringPoint,
     * leaving the lower points of a multi-point ordinal in place; updateWiringDiagramLists uses it
     * when shrinking a selection point by point.
     */
    public void removePrevWiringExplicit( int iWiringPoint )
    {
      int iOrdinalsCount;
      iOrdinalsCount= ordOutputCount( iWiringPoint );
      if(iOrdinalsCount>500)
      {
         iOrdinalsCount=iOrdinalsCount-500;
      }
      if( iWiringPoint == -1 )
        return;

      BCvahuContainer.objNVUtil.setNV( ( BLonComponent )device.get("nciIoSelect"));
      BEnumRange enmrObj = BCvahuContainer.objNVUtil.getEnumRange("DigitalOut1");
      if( iWiringPoint < 500 )
      {
        int iNoOfEntries = BCvahuContainer.ltDO.getList ( ).getItemCount ( );
        for( int iCount = 0; iCount < iNoOfEntries ; iCount++)
        {
          if(BCvahuContainer.arrDOOrdMap[ iCount ] == iWiringPoint )
          {
            BCvahuContainer.ltDO.removeItem( iCount );
            BCvahuContainer.ltDO.insertItem(iCount, BCvahuContainer.lx.getText(enmrObj.getTag(-1)), -1);
            BCvahuContainer.arrDOOrdMap[ iCount ] = -1;
            return;
          }
        }
      }
      else
      {
        int iAnalogPoint = iWiringPoint - 500;
        int iNoOfEntries = BCvahuContainer.ltAO.getList ( ).getItemCount ( );
        for( int iCount1 = 0; iCount1 < iNoOfEntries ; iCount1++)
        {
          if( ( BCvahuContainer.arrAOOrdMap[ iCount1 ] == iAnalogPoint ) )
          {
            BCvahuContainer.ltAO.removeItem( iCount1 );
            BCvahuContainer.ltAO.insertItem(iCount1,sUnusedAn , -1);
            BCvahuContainer.arrAOOrdMap[ iCount1 ] = -1;
            break;
          }
        }
      }
    }

    /**
     * Claims free slots for the points of an ordinal: a digital ordinal n using c points needs n,
     * n-1, down to n-c+1, and an analog ordinal needs one slot for n - 500.
     */
    public void addNewWiring( int iWiringPoint )
    {
      int iOrdinalsCount;
      iOrdinalsCount= ordOutputCount( iWiringPoint );
      if(iOrdinalsCount>500)
      {
         iOrdinalsCount=iOrdinalsCount-500;
      }

      // For -1 the single candidate is -1 itself, which the next loop zeroes whenever a free slot
      // exists; with or without a free slot nothing is written.
      if( iWiringPoint == -1 )
        iOrdinalsCount = 1;

      BCvahuContainer.objNVUtil.setNV( ( BLonComponent )device.get("nciIoSelect"));
      BEnumRange enmrObj = BCvahuContainer.objNVUtil.getEnumRange("DigitalOut1");

      if( iWiringPoint < 500 )
      {
        int iNoOfEntries = BCvahuContainer.ltDO.getList ( ).getItemCount ( );

        // E.g. ordinal 7 gives candidates 7, 6 and 5.
        int ordinals[] = new int[iOrdinalsCount];
        for( int i = 0; i < iOrdinalsCount; i++ )
        {
          ordinals[ i ] = iWiringPoint-i;
        }

        // skip ordinals that are already wired
        for( int i = 0; i < iNoOfEntries; i++ )
        {
          for( int j = 0; j < iOrdinalsCount; j++ )
          {
            if( BCvahuContainer.arrDOOrdMap[ i ] == ordinals[ j ] )
              ordinals[ j ] = 0;
          }
        }

        // Free slots (map -1) are filled in list order with the remaining candidates in descending
        // order; e.g. map [9, -1, 6, -1, -1] for ordinal 7 drops 6 as already wired and puts 7 in
        // slot 1 and 5 in slot 3. Filling stops when candidates or free slots run out.
        int listIndex = 0;
        for( int i = 0; i < iNoOfEntries && listIndex < iOrdinalsCount;
             i++ )
        {
          if( BCvahuContainer.arrDOOrdMap[ i ] != -1 )
            continue;

          while( listIndex < iOrdinalsCount )
          {
            if( ordinals[ listIndex ] == 0 )
              listIndex++;
            else
              break;
          }

          if( listIndex >= iOrdinalsCount )
          {
            return;
          }

          BCvahuContainer.ltDO.removeItem( i );
          BCvahuContainer.ltDO.insertItem( i,BCvahuContainer.lx.getText( enmrObj.getTag( ordinals[ listIndex ] ) ) ,
                                           ordinals[ listIndex ]);
          BCvahuContainer.arrDOOrdMap[ i ] = ordinals[ listIndex ];

          listIndex++;
        }
      }
      else
      {
        int iAnalogPoint = iWiringPoint - 500;
        int iNoOfEntries = BCvahuContainer.ltAO.getList ( ).getItemCount ( );
        // The scan stops at a slot already holding the point, so a point wired before the first
        // free slot is not added again; otherwise the first free slot gets the an_ label and the
        // point.
        for( int iCount1 = 0; iCount1<iNoOfEntries && BCvahuContainer.arrAOOrdMap[ iCount1 ] != iAnalogPoint; iCount1++)
        {
          if( ( BCvahuContainer.arrAOOrdMap[ iCount1 ] == -1 ) )
          {
            BCvahuContainer.ltAO.removeItem( iCount1 );
            BCvahuContainer.ltAO.insertItem(iCount1,BCvahuContainer.lx.getText( "an_"+enmrObj.getTag(iAnalogPoint)) , iAnalogPoint);
            BCvahuContainer.arrAOOrdMap[ iCount1 ] = iAnalogPoint;
            break;
          }
        }
      }
    }

    /**
     * Runs the remove pass and then the add pass for one output.
     */
    public void updateWiringDiagramLists( String sFrom )
    {
      updateWiringDiagramLists( sFrom ,true);
      updateWiringDiagramLists( sFrom,false );
    }

    /**
     * Takes the new ordinal from the list and the previous one from the stored BCvahuContainer
     * value, then, depending on bRemove, frees or claims only the points that changed. A stored
     * value that isOrdValid rejects counts as equal to the new one for most outputs, so only an
     * add happens; for cooling it counts as -1.
     */
    public void updateWiringDiagramLists( String sFrom, boolean bRemove )
    {
      BCvahuContainer.objNVUtil.setNV( ( BLonComponent )device.get("nciIoSelect"));
      BCvahuContainer.objNVUtil.getEnumRange("DigitalOut1");

      int iNewWiring = 0;
      int iPrevWiring = 0;

      objHeatingSubscriber.updateTag();
      objCoolingSubscriber.updateTag();
      objEonSubscriber.updateTag();
      objOP1Subscriber.updateTag();
      objOP2Subscriber.updateTag();
      objOP3Subscriber.updateTag();

      int iModelType = lddControllerType.getList().getSelectedIndex() + 1;
      boolean bIsEconPkgd = false;
      // bIsEconPkgd follows equipment-type index 1 and is passed to isOrdValid.
      if( lddEquipType.getList().getSelectedIndex() == 1 )
      {
        bIsEconPkgd = true;
      }
      if( sFrom.compareToIgnoreCase( "heat" ) == 0 )
      {
        iNewWiring =
                BCvahuContainer.objAXUtil.getOrdOfSelectedItem(objHeatingSubscriber.enumTag,
                                                               lddHeating);
        // isOrdValid decides whether the stored ordinal belongs to the current model and
        // equipment; after a model change it may not.
        if( BCvahuContainer.isOrdValid(  BCvahuContainer.iPrevHeatOrd,
                                       iModelType, bIsEconPkgd ) )
          iPrevWiring = BCvahuContainer.iPrevHeatOrd;
        else
          iPrevWiring = iNewWiring;
      }

      if( sFrom.compareToIgnoreCase( "cool" ) == 0 )
      {
        iNewWiring =
                BCvahuContainer.objAXUtil.getOrdOfSelectedItem(objCoolingSubscriber.enumTag,
                                                               lddCooling);
        if( BCvahuContainer.isOrdValid(  BCvahuContainer.iPrevCoolOrd,
                                       iModelType, bIsEconPkgd ) )
        {
          if( ( bIsEconPkgd ) && ( BCvahuContainer.iPrevCoolOrd == -1 ) )
            iPrevWiring = -1;
          else
            iPrevWiring = BCvahuContainer.iPrevCoolOrd;
        }
        else
          iPrevWiring = -1;
      }

      if( sFrom.compareToIgnoreCase( "econ" ) == 0 )
      {
        iNewWiring =
                BCvahuContainer.objAXUtil.getOrdOfSelectedItem(objEonSubscriber.enumTag,
                                                               lddEcon);
        if( BCvahuContainer.isOrdValid(  BCvahuContainer.iPrevEconOrd,
                                       iModelType, bIsEconPkgd ) )
          iPrevWiring = BCvahuContainer.iPrevEconOrd;
        else
          iPrevWiring = iNewWiring;
      }

      if( sFrom.compareToIgnoreCase( "op1" ) == 0 )
      {
        iNewWiring =
                BCvahuContainer.objAXUtil.getOrdOfSelectedItem(objOP1Subscriber.enumTag,
                                                               lddOptionalPoint1);
        if( BCvahuContainer.isOrdValid(  BCvahuContainer.iPrevOP1Ord,
                                       iModelType, bIsEconPkgd ) )
          iPrevWiring = BCvahuContainer.iPrevOP1Ord;
        else
          iPrevWiring = iNewWiring;
      }

      if( sFrom.compareToIgnoreCase( "op2" ) == 0 )
      {
        iNewWiring =
                BCvahuContainer.objAXUtil.getOrdOfSelectedItem(objOP2Subscriber.enumTag,
                                                               lddOptionalPoint2);
        if( BCvahuContainer.isOrdValid(  BCvahuContainer.iPrevOP2Ord,
                                       iModelType, bIsEconPkgd ) )
          iPrevWiring = BCvahuContainer.iPrevOP2Ord;
        else
          iPrevWiring = iNewWiring;
      }

      if( sFrom.compareToIgnoreCase( "op3" ) == 0 )
      {
        iNewWiring =
                BCvahuContainer.objAXUtil.getOrdOfSelectedItem(objOP3Subscriber.enumTag,
                                                               lddOptionalPoint3);
        if( BCvahuContainer.isOrdValid(  BCvahuContainer.iPrevOP3Ord,
                                       iModelType, bIsEconPkgd ) )
          iPrevWiring = BCvahuContainer.iPrevOP3Ord;
        else
          iPrevWiring = iNewWiring;
      }

      // Both counts lose the 500 offset so they can be compared with ordinal differences below.
      int iNewWiringStageCount = ordOutputCount( iNewWiring );
      int iPrevWiringStageCount = ordOutputCount( iPrevWiring );
      if(iNewWiringStageCount > 500)
      {
        iNewWiringStageCount=iNewWiringStageCount-500;
      }
      if(iPrevWiringStageCount > 500)
      {
        iPrevWiringStageCount=iPrevWiringStageCount-500;
      }
      // Equal ordinals need no removal; the add pass only fills points not yet wired.
      if( iNewWiring == iPrevWiring )
      {
        if(!bRemove)
          addNewWiring( iNewWiring );
      }
      else if( ( iNewWiring - iNewWiringStageCount < iPrevWiring ) &&
               ( iNewWiring > iPrevWiring ) )
      {
        // Growing within the same run: e.g. previous 2 (points 1 to 2) and new 4 (points 1 to 4)
        // satisfy 4 - 4 < 2, so the add pass calls addNewWiring for 4 and 3.
        if(!bRemove)
          for( int iCount = 0; iCount < iNewWiring - iPrevWiring ; iCount++ )
          {
            addNewWiring( iNewWiring - iCount );
          }
      }
      else if( ( iPrevWiring - iPrevWiringStageCount < iNewWiring ) &&
               ( iPrevWiring > iNewWiring ) )
      {
        // Shrinking within the same run: e.g. previous 4 and new 2 satisfy 4 - 4 < 2, so the
        // remove pass frees exactly 4 and 3 and keeps 1 and 2.
        if(bRemove)
          for( int iCount = 0; iCount < iPrevWiring - iNewWiring ; iCount++ )
          {
            removePrevWiringExplicit( iPrevWiring - iCount );
          }
      }
      else
      {
        // Unrelated ordinals: the remove pass frees all of the previous ordinal's points and the
        // add pass claims all of the new one's.
        if(bRemove)
          {removePrevWiring( iPrevWiring );}
        else
          addNewWiring( iNewWiring );
      }
    }

    /**
     * Rebuilds each default terminal list from the shared slot lists, then rebuilds the custom
     * terminal lists, keeping earlier custom choices where possible, and finally records the
     * custom choices in BCvahuCWPane.sPrevSel for the next call.
     */
    public void syncWiringDgmWithList()
    {
        int iPrcuserSel = 0;
        boolean bHasUnused = false;

        // Custom terminals 6 and 7 are enabled or disabled below only when the first custom list
        // is enabled.
        if( lddCustomOut[ 0 ].isEnabled() )
          iPrcuserSel = 1;
        // For modelc, terminals 0 to 4 list digital points and 5 to 7 analog ones. Each default
        // list holds every wired point plus one unused entry when any slot is free, and selects
        // the shared list's item at its own position, e.g. terminal 2 selects digital slot 2 and
        // terminal 6 selects analog slot 1.
        if( ( ( String )lddControllerType.getSelectedItem() ).
                compareToIgnoreCase( "W7750C" ) == 0 )
        {
            for( int iCustomOutLoop = 0; iCustomOutLoop < 5; iCustomOutLoop++ )
            {
                bHasUnused = false;
                lddDefaultOut[ iCustomOutLoop ].removeAllItems();
                int i = 0;
                for( i = 0; i < BCvahuContainer.ltDO.getList().getItemCount(); i++ )
                {
                    if( BCvahuContainer.arrDOOrdMap[ i ] == -1 )
                        bHasUnused = true;
                    else
                        lddDefaultOut[ iCustomOutLoop ].addItem( BCvahuContainer.ltDO.getList().getItem( i ),
                                                                 BCvahuContainer.ltDO.getOrdinalFromList( i ) );
                }
                if( bHasUnused )
                    lddDefaultOut[ iCustomOutLoop ].addItem( sUnused , -1 );
                i--;
                lddDefaultOut[ iCustomOutLoop ].getList().setSelectedItem(BCvahuContainer.ltDO.getList ( ).getItem(iCustomOutLoop));
            }
            for( int iCustomOutLoop = 5; iCustomOutLoop < 8; iCustomOutLoop++ )
            {
                bHasUnused = false;
                lddDefaultOut[ iCustomOutLoop ].removeAllItems();
                int i = 0;
                for( i = 0; i < BCvahuContainer.ltAO.getList().getItemCount(); i++ )
                {
                    if( BCvahuContainer.arrAOOrdMap[ i ] == -1 )
                        bHasUnused = true;
                    else
                        lddDefaultOut[ iCustomOutLoop ].
                                addItem( ( String )BCvahuContainer.ltAO.getList().getItem(i) ,
                                         BCvahuContainer.ltAO.getOrdinalFromList( i ) );
                }
                if( bHasUnused )
                    lddDefaultOut[ iCustomOutLoop ].addItem( sUnusedAn, -1 );
                i--;
                System.out.println("BCvahuContainer.ltAO.getItem( i - 5 ) == " + BCvahuContainer.ltAO.getList().getItem(iCustomOutLoop-5));
                lddDefaultOut[ iCustomOutLoop ].getList().setSelectedItem
                                (  BCvahuContainer.ltAO.getList().getItem(iCustomOutLoop-5));
            }
            if( iPrcuserSel == 1 )
            {
                lddCustomOut[6].setEnabled ( true );
                lddCustomOut[7].setEnabled ( true );
            }
        }
        else if( ( ( String )lddControllerType.getSelectedItem() ).
                   compareToIgnoreCase( "W7750A" ) == 0 )
        {
            // The modela model has six digital terminals; terminals 6 and 7 hold only the unused
            // entry and their custom lists are disabled.
            for( int iCustomOutLoop = 0; iCustomOutLoop < 6; iCustomOutLoop++ )
            {
                lddDefaultOut[ iCustomOutLoop ].removeAllItems();
                int i = 0;
                bHasUnused = false;
                for( i = 0; i < BCvahuContainer.ltDO.getList().getItemCount(); i++ )
                {
                    if( BCvahuContainer.arrDOOrdMap[ i ] == -1 )
                        bHasUnused = true;
                    else
                        lddDefaultOut[ iCustomOutLoop ].addItem( BCvahuContainer.ltDO.getList().getItem(i),
                                                                 BCvahuContainer.ltDO.getOrdinalFromList( i ) );
                }
                if( bHasUnused )
                    lddDefaultOut[ iCustomOutLoop ].addItem( sUnused , -1 );
                i--;
                lddDefaultOut[ iCustomOutLoop ].getList().setSelectedItem(BCvahuContainer.ltDO.getList ( ).getItem(iCustomOutLoop));
            }
            for( int iCustomOutLoop = 6; iCustomOutLoop < 8; iCustomOutLoop++ )
            {
                lddDefaultOut[ iCustomOutLoop ].removeAllItems();
            }
            lddDefaultOut[ 6 ].addItem( sUnused , -1 );
            lddDefaultOut[ 7 ].addItem( sUnused , -1 );
            lddDefaultOut[ 6 ].getList().setSelectedIndex(0);
            lddDefaultOut[ 7 ].getList().setSelectedIndex(0);
            if( iPrcuserSel == 1 )
            {
                lddCustomOut[6].setEnabled ( false );
                lddCustomOut[7].setEnabled ( false );
            }
        }
        else
        {
            // Other models list digital points on all eight terminals.
            for( int iCustomOutLoop = 0; iCustomOutLoop < 8; iCustomOutLoop++ )
            {
                lddDefaultOut[ iCustomOutLoop ].removeAllItems();
                int i = 0;
                bHasUnused = false;
                for( i = 0; i < BCvahuContainer.ltDO.getList().getItemCount(); i++ )
                {
                    if( BCvahuContainer.arrDOOrdMap[ i ] == -1)
                        bHasUnused = true;
                    else
                        lddDefaultOut[ iCustomOutLoop ].addItem( BCvahuContainer.ltDO.getList().getItem(i),
                                                                 BCvahuContainer.ltDO.getOrdinalFromList( i ) );
                }
                if( bHasUnused )
                    lddDefaultOut[ iCustomOutLoop ].addItem( sUnused, -1 );
                i--;
                lddDefaultOut[ iCustomOutLoop ].getList().setSelectedItem(BCvahuContainer.ltDO.getList ( ).getItem(iCustomOutLoop));
            }
            if( iPrcuserSel == 1 )
            {
                lddCustomOut[6].setEnabled ( true );
                lddCustomOut[7].setEnabled ( true );
            }
        }

        // Custom lists are rebuilt this way only when parent.bFirstTime is clear and the first
        // custom list is enabled; otherwise each custom list copies its default list.
        if( !parent.bFirstTime && ( lddCustomOut[0].isEnabled ( )) )
        {
            // keep the user's custom assignments and place the remaining default points in free slots
            String astrMappings[] = new String[ 8 ];
            String[] astrPrevAOMapping = new String[ 3 ];
            int iModelType = lddControllerType.getList().getSelectedIndex();

            // All default lists of one kind hold the same names, so terminal 0's list gives all
            // digital names and, for controller index 2, terminal 7's list gives all analog names.
            for( int iDefaultOutLoop = 0; iDefaultOutLoop < lddDefaultOut[0].getList().getItemCount() ; iDefaultOutLoop++ )
            {
                astrMappings[ iDefaultOutLoop ] = ( String )lddDefaultOut[0].getList().getItem(iDefaultOutLoop);
            }
            if(iModelType==2)
            {
                for( int iAArrayLoop = 0; iAArrayLoop < lddDefaultOut[7].getList().getItemCount() ; iAArrayLoop++ )
                {
                    astrPrevAOMapping[iAArrayLoop] = ( String )lddDefaultOut[7].getList().getItem(iAArrayLoop);
                }
            }
            for( int iCustomOutLoop = 0; iCustomOutLoop < 8 ; iCustomOutLoop++ )
            {
                lddCustomOut[iCustomOutLoop].removeAllItems();
                lddCustomOut[iCustomOutLoop].getList().setSelectedIndex(-1);
                boolean bSet = false;
                for( int i = 0; i < lddDefaultOut[iCustomOutLoop].getList().getItemCount(); i++ )
                {
                    String sItem = ( String )lddDefaultOut[iCustomOutLoop].getList().getItem(i);
                    lddCustomOut[iCustomOutLoop].addItem(
                        sItem , lddDefaultOut[iCustomOutLoop].getOrdinalFromList( i ) );
                    // A remembered choice is kept only if it is still offered and is not one of
                    // the two unused entries.
                    if (( !bSet ) && (BCvahuCWPane.sPrevSel[iCustomOutLoop] != null)
                        && (BCvahuCWPane.sPrevSel[iCustomOutLoop].compareToIgnoreCase(sUnused) !=0)
                        && (BCvahuCWPane.sPrevSel[iCustomOutLoop].compareToIgnoreCase(sUnusedAn) !=0)
                        && ( BCvahuCWPane.sPrevSel[iCustomOutLoop].compareToIgnoreCase(sItem) == 0))
                        bSet = true;
                }
                if( bSet )
                {
                    lddCustomOut[iCustomOutLoop].getList().setSelectedItem (BCvahuCWPane.sPrevSel[iCustomOutLoop]);
                    // Index 2 strikes a kept name from separate pending arrays of 5 digital and 3
                    // analog names; the other models use one array of 6 (index 0) or 8 names, so a
                    // kept name is not placed a second time below.
                    if( iModelType != 0 && iModelType != 1 && iModelType != 3 )
                    {
                        for( int iLoop = 0; iLoop < 5; iLoop++ )
                        {
                            if( astrMappings[iLoop] != null
                                && BCvahuCWPane.sPrevSel[iCustomOutLoop].compareToIgnoreCase(astrMappings[iLoop]) == 0 )
                                astrMappings[iLoop] = null;
                        }
                        for( int iAArrayLoop = 5; iAArrayLoop < 8; iAArrayLoop++ )
                        {
                            if( astrPrevAOMapping[iAArrayLoop-5] != null
                                && BCvahuCWPane.sPrevSel[iCustomOutLoop].compareToIgnoreCase(astrPrevAOMapping[iAArrayLoop-5]) == 0 )
                                astrPrevAOMapping[iAArrayLoop-5] = null;
                        }
                    }
                    else
                    {
                        int iEndLoop;
                        if( iModelType == 0 )
                            iEndLoop = 6;
                        else
                            iEndLoop = 8;

                        for( int iLoop = 0; iLoop < iEndLoop; iLoop++ )
                        {
                            if( astrMappings[iLoop] != null
                                && BCvahuCWPane.sPrevSel[iCustomOutLoop].compareToIgnoreCase(astrMappings[iLoop]) == 0 )
                                astrMappings[iLoop] = null;
                        }
                    }
                }
                else if( parent.bFirstTime )
                {
                    lddCustomOut[iCustomOutLoop].getList().setSelectedIndex( lddDefaultOut[iCustomOutLoop].getList ( ).getSelectedIndex ( ));
                }
            }

            // Each pending name goes to the first custom list that still has no selection, in
            // terminal order; e.g. if terminals 0 and 3 kept their choices, the first pending name
            // lands on terminal 1.
            if( iModelType != 0 && iModelType != 1 && iModelType != 3 )
            {
                for( int iLoop = 0; iLoop < 5 ; iLoop++ )
                {
                    if (astrMappings[iLoop] != null)
                    {
                        for( int iFreeOp = 0; iFreeOp < 8; iFreeOp++ )
                        {
                            if( lddCustomOut[iFreeOp].getSelectedIndex() == -1 )
                            {
                                lddCustomOut[iFreeOp].getList().setSelectedItem ( astrMappings[iLoop] );
                                astrMappings[iLoop] = null;
                                break;
                            }
                        }
                    }
                }
                for( int iLoop = 5; iLoop < 8 ; iLoop++ )
                {
                    if (astrPrevAOMapping[iLoop-5] != null)
                    {
                        for( int iFreeOp = 0; iFreeOp < 8; iFreeOp++ )
                        {
                            if( lddCustomOut[iFreeOp].getSelectedIndex() == -1 )
                            {
                                lddCustomOut[iFreeOp].getList().setSelectedItem ( astrPrevAOMapping[iLoop-5] );
                                astrPrevAOMapping[iLoop-5] = null;
                                break;
                            }
                        }
                    }
                }
            }
            else
            {
                int iEndLoop;
                if( iModelType == 0 )
                    iEndLoop = 6;
                else
                    iEndLoop = 8;

                for( int iLoop = 0; iLoop < iEndLoop ; iLoop++ )
                {
                    if (astrMappings[iLoop] != null)
                    {
                        for( int iFreeOp = 0; iFreeOp < 8; iFreeOp++ )
                        {
                            if( lddCustomOut[iFreeOp].getSelectedIndex() == -1 )
                            {
                                lddCustomOut[iFreeOp].getList().setSelectedItem ( astrMappings[iLoop] );
                                astrMappings[iLoop] = null;
                                break;
                            }
                        }
                    }
                }
            }
            // Lists still without a selection are set to ordinal -1.
            for( int iCustomOutLoop = 0; iCustomOutLoop < 8 ; iCustomOutLoop++ )
            {
                if( lddCustomOut[iCustomOutLoop].getSelectedIndex() == -1 )
                    lddCustomOut[iCustomOutLoop].setSelectedOrdinalOfList( -1 );
            }
        }
        else
        {
            // Each custom list becomes a copy of its default list with the same selection.
            for( int iDefaultOutLoop = 0; iDefaultOutLoop < 8; iDefaultOutLoop++ )
            {
                lddCustomOut[ iDefaultOutLoop ].removeAllItems();
                lddCustomOut[ iDefaultOutLoop ].getList().setSelectedIndex ( -1 );
                for( int i = 0; i < lddDefaultOut[ iDefaultOutLoop ].getList().getItemCount() ; i++ )
                {
                    String sItem = ( String )lddDefaultOut[ iDefaultOutLoop ].getList().getItem(i);
                    lddCustomOut[ iDefaultOutLoop ].addItem(
                        sItem , lddDefaultOut[ iDefaultOutLoop ].getOrdinalFromList( i ) );
                }
                lddCustomOut[ iDefaultOutLoop ].getList().setSelectedIndex(lddDefaultOut[ iDefaultOutLoop ].getList ( ).getSelectedIndex ( ));
            }
        }

        // These selections become BCvahuCWPane.sPrevSel, which the next call tries to restore.
        for( int iCustomOutLoop = 0; iCustomOutLoop < 8 ; iCustomOutLoop++ )
        {
            String sItem = ( String )lddCustomOut[iCustomOutLoop].getList().getSelectedItem();
            BCvahuCWPane.sPrevSel[ iCustomOutLoop ] = sItem;
        }
    }

    /**
     * Frees every digital and analog slot whose ordinal isOrdValid rejects for the current model
     * number (1-based) and equipment type; analog slots store the point without the 500 offset, so
     * it is added back for the check and the removal.
     */
    public void cleanupLists()
    {
      int iCount1 = BCvahuContainer.ltDO.getList ( ).getItemCount ( );
      int iCount2 = BCvahuContainer.ltAO.getList ( ).getItemCount ( );

      boolean bIsEconPkgd = false;
      if( lddEquipType.getList().getSelectedIndex() == 1 )
      {
        bIsEconPkgd = true;
      }

      int iModelType = lddControllerType.getList().getSelectedIndex() + 1;

      for( int iCount = 0; iCount < iCount1; iCount++ )
      {
        if( !BCvahuContainer.isOrdValid(  BCvahuContainer.arrDOOrdMap[
                                        iCount ], iModelType, bIsEconPkgd ) )
          removePrevWiring( BCvahuContainer.arrDOOrdMap[ iCount ] );
      }

      for( int iCount = 0; iCount < iCount2; iCount++ )
      {
        if( !BCvahuContainer.isOrdValid(  500+BCvahuContainer.arrAOOrdMap[
                                        iCount ], iModelType, bIsEconPkgd ) )
          removePrevWiring( 500+BCvahuContainer.arrAOOrdMap[ iCount ] );
      }
    }

    /**
     * Resizes the shared slot lists to the selected model: modela keeps 6 digital and no analog
     * slots, modelb and modelbenh 8 digital and no analog, and any other model 5 digital and 3
     * analog. New slots hold the unused text and map -1; removed slots have their wiring freed
     * first.
     */
    public void makeListsAsPerModel()
    {
        if( ( ( String )lddControllerType.getSelectedItem() ).compareToIgnoreCase( "W7750A" )
           == 0 )
        {
            int iCount1;
            int iCount2;
            iCount1 = BCvahuContainer.ltDO.getList ( ).getItemCount ( );
            iCount2 = BCvahuContainer.ltAO.getList ( ).getItemCount ( );
            for( int iAddUnused = iCount1; iAddUnused < 6; iAddUnused++)
            {
                BCvahuContainer.ltDO.addItem(sUnused , -1);
                BCvahuContainer.arrDOOrdMap[iAddUnused] = -1;
            }
            // Slots are removed from the end backwards so the indexes still to be visited do not
            // shift.
            for( int iRemoveCount = iCount1 - 1; iRemoveCount >= 6 ;iRemoveCount--)
            {
                removePrevWiringExplicit( BCvahuContainer.arrDOOrdMap[ iRemoveCount ] );
                BCvahuContainer.arrDOOrdMap[ iRemoveCount ] = 0;
                BCvahuContainer.ltDO.removeItem( iRemoveCount );
            }
            for( int iRemoveCount = iCount2 - 1; iRemoveCount >= 0 ;iRemoveCount--)
            {
                removePrevWiringExplicit( 500+BCvahuContainer.arrAOOrdMap[ iRemoveCount ] );
                BCvahuContainer.arrAOOrdMap[ iRemoveCount ] = 0;
                BCvahuContainer.ltAO.removeItem( iRemoveCount );
            }
            // Only six digital terminals exist for modela, so custom terminals 6 and 7 are
            // disabled.
            lddCustomOut[ 6 ].setEnabled( false );
            lddCustomOut[ 7 ].setEnabled( false );
        }
        else if( ( ( String )lddControllerType.getSelectedItem() ).compareToIgnoreCase( "W7750B" )
                   == 0 )
        {
            int iCount1;
            int iCount2;
            iCount1 = BCvahuContainer.ltDO.getList ( ).getItemCount ( );
            iCount2 = BCvahuContainer.ltAO.getList ( ).getItemCount ( );
            for( int iAddUnused = iCount1; iAddUnused < 8; iAddUnused++)
            {
                BCvahuContainer.ltDO.addItem(sUnused , -1);
                BCvahuContainer.arrDOOrdMap[iAddUnused] = -1;
            }
            for( int iRemoveCount = iCount2 - 1; iRemoveCount >= 0 ;iRemoveCount--)
            {
                removePrevWiringExplicit( 500+BCvahuContainer.arrAOOrdMap[ iRemoveCount ] );
                BCvahuContainer.arrAOOrdMap[ iRemoveCount ] = 0;
                BCvahuContainer.ltAO.removeItem( iRemoveCount );
            }

        }
        else if( ( ( String )lddControllerType.getSelectedItem() ).compareToIgnoreCase( "W7750BEnhanced" )
                   == 0 )
        {
            int iCount1;
            int iCount2;
            iCount1 = BCvahuContainer.ltDO.getList ( ).getItemCount ( );
            iCount2 = BCvahuContainer.ltAO.getList ( ).getItemCount ( );
            for( int iAddUnused = iCount1; iAddUnused < 8; iAddUnused++)
            {
                BCvahuContainer.ltDO.addItem(sUnused , -1);
                BCvahuContainer.arrDOOrdMap[iAddUnused] = -1;
            }
            for( int iRemoveCount = iCount2 - 1; iRemoveCount >= 0 ;iRemoveCount--)
            {
                removePrevWiringExplicit( 500+BCvahuContainer.arrAOOrdMap[ iRemoveCount ] );
                BCvahuContainer.arrAOOrdMap[ iRemoveCount ] = 0;
                BCvahuContainer.ltAO.removeItem( iRemoveCount );
            }
        }
        else
        {
            int iCount2;

            int iCount1 = BCvahuContainer.ltDO.getList ( ).getItemCount ( );
            iCount2 = BCvahuContainer.ltAO.getList ( ).getItemCount ( );

            // Keeps slots 0 to 4; e.g. 8 slots lose indexes 7, 6 and 5.
            for( int iRemoveCount = iCount1 - 1; iRemoveCount > 4 ; iRemoveCount--)
            {
                removePrevWiringExplicit( BCvahuContainer.arrDOOrdMap[ iRemoveCount ] );
                BCvahuContainer.arrDOOrdMap[ iRemoveCount ] = 0;
                BCvahuContainer.ltDO.removeItem( iRemoveCount );
            }

            for( int iAddUnused = iCount2; iAddUnused < 3; iAddUnused++)
            {
                BCvahuContainer.ltAO.addItem( sUnusedAn, -1 );
                BCvahuContainer.arrAOOrdMap[iAddUnused] = -1;
            }
        }
    }

    /**
     * Refills the six output lists for the current model and equipment, then sets each one back to
     * its stored previous ordinal where the model allows it, lowering the stage count if needed so
     * the total still fits.
     */
    public void resetOutputConfigs()
    {
      objHeatingSubscriber.reset(null);
      objCoolingSubscriber.reset(null);
      objEonSubscriber.reset(null);
      objOP1Subscriber.reset(null);
      objOP2Subscriber.reset(null);
      objOP3Subscriber.reset(null);
      int iModel = lddControllerType.getList().getSelectedIndex()+1;
      System.out.println("Model selected is ============="+iModel);
      boolean bIsEconPkgd = false;
      // Heat-pump equipment is read from the HtPump ordinal; in that case cooling is restored
      // before heating.
      if( BCvahuContainer.objNVUtil.getOrdOfSelectedItem( "HtPump", lddEquipType )==1 )
        bIsEconPkgd = true;

      int temp = 0;
      int[] iControlLists = new int[6];

      for( int iCount = 0; iCount < 6 ; iCount++ )
      {
        // restore the list chosen in the previous step, then fetch the previous ordinal of the next list
        switch( iCount )
        {
            case 0:
                if( bIsEconPkgd )
                    temp = BCvahuContainer.iPrevCoolOrd;
                else
                    temp = BCvahuContainer.iPrevHeatOrd;
                break;

            case 1:
                if( bIsEconPkgd )
                {
                    BCvahuContainer.objAXUtil.resetList(objCoolingSubscriber.enumTag, BCvahuContainer.lx,
                                                        lddCooling, iControlLists[ iCount - 1 ]);
                    temp = BCvahuContainer.iPrevHeatOrd;
                }
                else
                {
                    BCvahuContainer.objAXUtil.resetList(objHeatingSubscriber.enumTag, BCvahuContainer.lx,
                                                        lddHeating, iControlLists[ iCount - 1 ]);
                    temp = BCvahuContainer.iPrevCoolOrd;
                }
                break;

            case 2:
                if( bIsEconPkgd )
                {
                    BCvahuContainer.objAXUtil.resetList(objHeatingSubscriber.enumTag,BCvahuContainer.lx , lddHeating,
                                                        iControlLists[ iCount - 1] );
                }
                else
                {
                    BCvahuContainer.objAXUtil.resetList(objCoolingSubscriber.enumTag,BCvahuContainer.lx , lddCooling,
                                                        iControlLists[ iCount - 1] );
                }
                temp = BCvahuContainer.iPrevEconOrd;
                break;

            case 3:
                BCvahuContainer.objAXUtil.resetList( objEonSubscriber.enumTag,
                    BCvahuContainer.lx , lddEcon, iControlLists[ iCount - 1 ] );
                temp = BCvahuContainer.iPrevOP1Ord;
                break;

            case 4:
                BCvahuContainer.objAXUtil.resetList(
                    objOP1Subscriber.enumTag,BCvahuContainer.lx, lddOptionalPoint1,
                    iControlLists[ iCount - 1] );
                temp = BCvahuContainer.iPrevOP2Ord;
                break;

            case 5:
                BCvahuContainer.objAXUtil.resetList(
                    objOP2Subscriber.enumTag,BCvahuContainer.lx, lddOptionalPoint2,
                    iControlLists[ iCount - 1] );
                temp = BCvahuContainer.iPrevOP3Ord;
                break;
        }

        // Defaults to -1, so the list ends with no choice unless a fitting ordinal is found.
        iControlLists[iCount ] = -1;

        // For heat pumps a stored heating value of -1 stays -1 without a validity check.
        if(iCount == 1 && bIsEconPkgd && temp == -1 )
        {
            iControlLists[iCount] = -1;
        }
        else if( BCvahuContainer.isOrdValid( temp, iModel , bIsEconPkgd ) )
        {
            // newLists follows the same order as iCount, cooling first for heat pumps, so
            // newLists[iCount] is the slot of the list being placed; the other entries are the
            // lists' current ordinals.
            int[] newLists = new int[6];
            if( bIsEconPkgd )
            {
                newLists[1] = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(objHeatingSubscriber.enumTag,
                                                                             lddHeating);
                newLists[0] = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(objCoolingSubscriber.enumTag,
                                                                             lddCooling);
            }
            else
            {
                newLists[0] = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(objHeatingSubscriber.enumTag,
                                                                             lddHeating);
                newLists[1] = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(objCoolingSubscriber.enumTag,
                                                                             lddCooling);
            }
            newLists[2] = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(objEonSubscriber.enumTag,
                                                                         lddEcon);
            newLists[3] = BCvahuContainer.objAXUtil.getOrdOfSelectedItem (
                                   objOP1Subscriber.enumTag, lddOptionalPoint1);
            newLists[4] = BCvahuContainer.objAXUtil.getOrdOfSelectedItem (
                                   objOP2Subscriber.enumTag, lddOptionalPoint2);
            newLists[5] = BCvahuContainer.objAXUtil.getOrdOfSelectedItem (
                                   objOP3Subscriber.enumTag, lddOptionalPoint3);

            boolean bFound = false;
            int ordCount = ordOutputCount( temp );

            if( ordCount != 0 )
            {
                if(ordCount>500)
                {
                    ordCount = ordCount - 500;
                }

                // try fewer stages until the total output count fits the model
                for( int iKombinations = 0; iKombinations < ordCount; iKombinations++ )
                {
                    // E.g. a stored ordinal 4 (4 points) is tried as 4, 3, 2, then 1, keeping the
                    // first that isOutputCountValid accepts.
                    newLists[iCount] = temp - iKombinations;
                    if( isOutputCountValid( newLists, iModel, bIsEconPkgd ) )
                    {
                        iControlLists[iCount] = temp - iKombinations;
                        bFound = true;
                        break;
                    }
                }
                // If no count fits, the whole loop stops: lists not yet restored keep their
                // refilled state and optional point 3 ends at ordinal -1.
                if( !bFound )
                    break;
            }
            else
            {
                iControlLists[iCount] = -1;
            }
        }
        else
        {
            iControlLists[iCount] = -1;
        }

        // Ordinal 0 is also turned into -1, the same as an invalid ordinal.
        if( !BCvahuContainer.isOrdValid(  iControlLists[ iCount ]
                                        , iModel, bIsEconPkgd ) ||iControlLists[ iCount ]==0 )
        {
            iControlLists[ iCount ] = -1;
        }
      }

      if( !BCvahuContainer.isOrdValid(  iControlLists[5]
                                      , iModel, bIsEconPkgd ) || iControlLists[5]==0 )
      {
        iControlLists[5]=-1;
      }
      // The last list is restored here because each loop pass restores only the list of the pass
      // before it.
      BCvahuContainer.objAXUtil.resetList(
          objOP3Subscriber.enumTag,BCvahuContainer.lx, lddOptionalPoint3, iControlLists[5]);
    }

    /**
     * Enables or disables the PWM and motor-speed fields from the current heating, cooling and
     * economizer ordinals, and sets the enabled state of optional points 2 and 3.
     */
    public void enableDisableOutputControls()
    {
      boolean bStatus = false;
      int iEon = 0;
      int iHeat = 0;
      int iCool = 0;
      // Tags come from updateTag, so heat-pump enums apply here, unlike in the handlers'
      // updateCtrlsState methods, which pick enums by model name.
      objEonSubscriber.updateTag();
      objHeatingSubscriber.updateTag();
      objCoolingSubscriber.updateTag();
      iEon = BCvahuContainer.objAXUtil.getOrdOfSelectedItem(objEonSubscriber.enumTag,
                                                            lddEcon);
      iHeat=BCvahuContainer.objAXUtil.getOrdOfSelectedItem(objHeatingSubscriber.enumTag,
                                                           lddHeating);
      iCool=BCvahuContainer.objAXUtil.getOrdOfSelectedItem(objCoolingSubscriber.enumTag,
                                                           lddCooling);
      if( iCool == 31 || iCool == 63 ||
          iHeat == 30 || iHeat == 62 ||
          iEon == 29 || iEon == 61 )
      {
        bStatus = true;
      }else{
        bStatus = false;
        // resetAll reloads the fields and their precision checks from the device; the texts are
        // then replaced by the fixed defaults below.
        objPwmSubscriber.resetAll();
      }
      ftfPeriod.setEnabled ( bStatus );
      ftfZeroScale.setEnabled ( bStatus );
      ftfFullScale.setEnabled ( bStatus );
      if( !bStatus )
      {
        ftfPeriod.setText ( "25.56" );
        ftfZeroScale.setText( "0.12" );
        ftfFullScale.setText( "25.50" );
      }
      if (BCvahuContainer.objAXUtil.getOrdOfSelectedItem( objHeatingSubscriber.enumTag,
                                                          lddHeating)==0x12)
        itfHeatingMotorSpeed.setEnabled(true);
      else
      {
        // reset reloads the value and restores the limit check before the field is disabled and
        // set to 90.
        objHeatingMotorSpeedSubscriber.reset();
        itfHeatingMotorSpeed.setEnabled(false);
        itfHeatingMotorSpeed.setText("90");
      }
      if (BCvahuContainer.objAXUtil.getOrdOfSelectedItem(objCoolingSubscriber.enumTag,
                                                         lddCooling)==0x10)
        itfCoolingMotorSpeed.setEnabled(true);
      else
      {
        objCoolingMotorSpeedSubscriber.reset();
        itfCoolingMotorSpeed.setEnabled(false);
        itfCoolingMotorSpeed.setText("90");
      }
      if (BCvahuContainer.objAXUtil.getOrdOfSelectedItem(objEonSubscriber.enumTag,
                                                         lddEcon) ==0x0e)
        itfEconMotorSpeed.setEnabled(true);
      else
      {
        objEconMotorSpeedSubscriber.reset();
        itfEconMotorSpeed.setEnabled(false);
        itfEconMotorSpeed.setText("90");
      }

      // Point 2 is enabled unless point 1 is at index 0; point 3 ends up enabled exactly when
      // point 2 is not at index 0, since its last setting comes from point 2.
      if (lddOptionalPoint1.getSelectedIndex() == 0)
      {
        lddOptionalPoint2.setEnabled ( false );
        lddOptionalPoint3.setEnabled ( false );
      }
      else
      {
        lddOptionalPoint2.setEnabled ( true );
      }

      if (lddOptionalPoint2.getSelectedIndex () == 0)
      {
        lddOptionalPoint3.setEnabled ( false );
      }
      else
      {
        lddOptionalPoint3.setEnabled ( true );
      }
    }

    /**
     * Places the heating and cooling rows to suit the equipment type: for index 1 cooling goes
     * above heating, otherwise heating goes above cooling. It compares the rows' current y
     * positions, so a call when they already match changes nothing, and a swap also relabels them.
     */
    public void resetHeatCoolControls()
    {
      boolean bPlaceCHAtB = false;
      double x1,x2,y1,y2;
      x1 = lddeCooling.getX();
      y1 = lddeCooling.getY();
      x2 = lddeHeating.getX();
      y2 = lddeHeating.getY();

      if (lddEquipType.getList().getSelectedIndex () == 1)
      {
        if (y1 > y2)
        {
          bPlaceCHAtB = true;
          lbHeating.setText( "Aux. Heat Stages" );
          lbCooling.setText( "Compressor Stages" );
          lbMtrCooling.setText( "Aux. Heat Stages" );
          lbMtrHeating.setText( "Compressor Stages" );
        }
      }
      else
      {
        if (y1 < y2)
        {
          bPlaceCHAtB = true;
          lbHeating.setText( "Heating" );
          lbCooling.setText( "Cooling" );
          lbMtrHeating.setText( "Heating" );
          lbMtrCooling.setText( "Cooling" );
        }
      }

      // swap the positions of the heating and cooling controls
      if (bPlaceCHAtB)
      {
        double x3,x4,y3,y4;
        x3 = lbeCooling.getX();
        y3 = lbeCooling.getY();
        x4 = lbeHeating.getX();
        y4 = lbeHeating.getY();

        // The drop-downs exchange positions and the labels exchange positions, each keeping its
        // own width and height.
        lddeCooling.setBounds(x2,y2,lddeCooling.getWidth(),lddeCooling.getHeight());
        lddeHeating.setBounds(x1,y1,lddeHeating.getWidth(),lddeHeating.getHeight());

        lbeCooling.setBounds(x4,y4,lbeCooling.getWidth(),lbeCooling.getHeight());
        lbeHeating.setBounds(x3,y3,lbeHeating.getWidth(),lbeHeating.getHeight());
      }

    }

    /**
     * Records all six lists' current selections as their rollback points, which the next wiring
     * updates treat as previous ordinals.
     */
    public void updateAllPrevValues ( )
    {
      objHeatingSubscriber.updatePrevValues();
      objCoolingSubscriber.updatePrevValues();
      objEonSubscriber.updatePrevValues();
      objOP1Subscriber.updatePrevValues();
      objOP2Subscriber.updatePrevValues();
      objOP3Subscriber.updatePrevValues();
    }

    /**
     * Rebuilds the output lists and wiring for the current model in the same order as a confirmed
     * model change, without the prompt, input-pane resets, economizer-entry adjustment or step
     * event.
     */
    public void restoreDefaults()
    {
      cleanupLists();
      makeListsAsPerModel();
      resetOutputConfigs();
      updateWiringDiagramLists("heat",true);
      updateWiringDiagramLists("cool",true);
      updateWiringDiagramLists("econ",true);
      updateWiringDiagramLists("op1",true);
      updateWiringDiagramLists("op2",true);
      updateWiringDiagramLists("op3",true);

      updateWiringDiagramLists("heat",false);
      updateWiringDiagramLists("cool",false);
      updateWiringDiagramLists("econ",false);
      updateWiringDiagramLists("op1",false);
      updateWiringDiagramLists("op2",false);
      updateWiringDiagramLists("op3",false);

      if( lddEquipType.getList().getSelectedIndex() == 1 )
        addNewWiring( 9 );

      addNewWiring( 10 );
      syncWiringDgmWithList();
      objCvahuCWPane.setOutputControlsAsPerModel();
      updateAllPrevValues();
      prevModelIndex = lddControllerType.getList().getSelectedIndex();
      enableDisableOutputControls();

    }

   /**
    * Runs from the instance initializer, so the unused labels are set before makeStaticReferences
    * or any list builder uses them; BCvahuContainer.lx must be ready when a pane is created.
    */
   private final void initFields()
   {
      prevModelIndex = 0;
      prevEquipType = 0 ;
      sUnused = BCvahuContainer.lx.getText("doUnused");
      sUnusedAn = BCvahuContainer.lx.getText("an_doUnused");
      sEconPkgd = BCvahuContainer.lx.getText("EconPackaged");
   }
}
