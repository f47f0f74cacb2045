/*
 * Works out the text shown inside each desktop folder for one worker. The constructor snapshots
 * the worker's ongoing workdone from WorkdoneManager and the active parameters bundle from
 * SessionManager. getFolderContent then reads from the workdone when there is one and falls back
 * to the bundle only when there is none, picking the field by the folder's type name.
 * getFolderTitle separately resolves the folder's label through TranslationMapping. Because both
 * sources are looked up once, a workdone started or ended after construction is not seen until a
 * new provider is made.
 */
package com.weldevel.factory.classes.folder;

import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.factory.manager.SessionManager;
import com.weldevel.factory.manager.WorkdoneManager;

import io.realm.RealmList;

/*
    This is a helper class to get folder contents.
    It knows how to extract the active data from
    worker's ongoing workdone, OR if there is no ongoing workdone,
    then the default folder content is read from activeParametersbundle.
 */

public class DesktopFolderContentProvider {

    public static final String TAG = "WeldevelFolderContentProvider";

    public DesktopFolderContentProvider(Worker currentWorker) {
        // worker must be assigned before init runs, since init looks up the ongoing workdone for
        // it.
        this.worker = currentWorker;
        init();
    }

    private Workdone ongoing;
    private ActiveParametersBundle activeParametersBundle;
    private Worker worker;

    private void init() {
        ongoing = WorkdoneManager.getInstance().getOngoing(worker);
        activeParametersBundle = SessionManager.getInstance().getActiveParametersbundle();

    }

    /*
        This returns the folder content which is read from
        the ongoing workdone or the active parameters bundle.
        NULL will be returned if properties are not available
        on the active parameters bundle or workdone.
     */
    public String getFolderContent(WeldevelFolder weldevelFolder) {

        // Stays null for a folder type that no branch below matches, or whose source field is
        // null.
        String content = null;

        // The two sources never mix: with an ongoing workdone the bundle is ignored even for
        // fields the workdone lacks. Type names are matched with equals, so they must equal the
        // JSON folder_type_name exactly. Material, production, description and brigade folders are
        // filled only from a workdone, so they stay null without one.
        if (ongoing == null) {

            // IF AVAILABLE, READ PARAMETER BUNDLE (if workdone is NULL)

            if (activeParametersBundle == null) {
                // DO NOTHING, return NULL, content is not available
            } else if (weldevelFolder.getFolderTypeName().equals("WORKTYPE")) {
                if (activeParametersBundle.realmGet$worktype() != null) {
                    content = activeParametersBundle.realmGet$worktype().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("PROJECT")) {
                if (activeParametersBundle.realmGet$project() != null) {
                    content = activeParametersBundle.realmGet$project().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("MAIN_FACILITY")) {
                if (activeParametersBundle.realmGet$main_facility() != null) {
                    content = activeParametersBundle.realmGet$main_facility().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("SECONDARY_FACILITY")) {
                if (activeParametersBundle.realmGet$secondary_facility() != null) {
                    content = activeParametersBundle.realmGet$secondary_facility().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("FACILITIES")) {
                // FACILITIES joins both display names with "; ": main A and secondary B give "A;
                // B", only B gives "B", only A gives "A", and neither leaves null.
                if (activeParametersBundle.realmGet$main_facility() != null) {
                    content = activeParametersBundle.realmGet$main_facility().getDisplayName();
                }
                if (activeParametersBundle.realmGet$secondary_facility() != null) {
                    // Adds the separator only when a main name is already there, so a lone
                    // secondary facility gets no leading "; ".
                    content = content == null ? "" : content + "; ";
                    content += activeParametersBundle.realmGet$secondary_facility().getDisplayName();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("CUSTOMER")) {
                if (activeParametersBundle.realmGet$customer() != null) {
                    content = activeParametersBundle.realmGet$customer().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("MAINTENANCE_UNIT")) {
                if (activeParametersBundle.realmGet$maintenance_unit() != null) {
                    content = activeParametersBundle.realmGet$maintenance_unit().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("COSTACCOUNT")) {
                if (activeParametersBundle.realmGet$cost_account() != null) {
                    content = activeParametersBundle.realmGet$cost_account().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("DEFAULT_WORKOBJECT")) {
                // Both workobject folder types show the same workobject here by its name, whereas
                // the workdone branch uses its display name.
                if (activeParametersBundle.realmGet$workobject() != null) {
                    content = activeParametersBundle.realmGet$workobject().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("AGRIFIELD_WORKOBJECT")) {
                if (activeParametersBundle.realmGet$workobject() != null) {
                    content = activeParametersBundle.realmGet$workobject().realmGet$name();
                }
            }
        } else {

            // IF ONGOING WORKDONE IS AVAILABLE, CHECK THAT FIRST!
            // Note: If we are here, then the workdone is not null...

            // Set all contents from workdone...
            if (weldevelFolder.getFolderTypeName().equals("WORKTYPE")) {
                // From here every field comes from the ongoing workdone; each branch checks its
                // own relation for null, so a missing worktype just leaves the folder empty.
                if (ongoing.realmGet$worktype() != null) {
                    content = ongoing.realmGet$worktype().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("PROJECT")) {
                if (ongoing.realmGet$project() != null) {
                    content = ongoing.realmGet$project().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("MAIN_FACILITY")) {
                if (ongoing.realmGet$main_facility() != null) {
                    content = ongoing.realmGet$main_facility().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("FACILITIES")) {
                if (ongoing.realmGet$main_facility() != null) {
                    // Same "; " joining as the bundle branch, using the display names of the
                    // workdone's facilities.
                    content = ongoing.realmGet$main_facility().getDisplayName();
                }
                if(ongoing.realmGet$secondary_facility() != null) {
                    content = content == null ? "" : content + "; ";
                    content += ongoing.realmGet$secondary_facility().getDisplayName();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("SECONDARY_FACILITY")) {
                if (ongoing.realmGet$secondary_facility() != null) {
                    content = ongoing.realmGet$secondary_facility().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("CUSTOMER")) {
                if (ongoing.realmGet$customer() != null) {
                    content = ongoing.realmGet$customer().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("MAINTENANCE_UNIT")) {
                if (ongoing.realmGet$maintenance_unit() != null) {
                    content = ongoing.realmGet$maintenance_unit().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("COSTACCOUNT")) {
                if (ongoing.realmGet$cost_account() != null) {
                    content = ongoing.realmGet$cost_account().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("DEFAULT_MATERIAL_USAGE")) {
                if (ongoing != null) {
                    // A non-null list starts content as "", so a workdone with no usages shows an
                    // empty string instead of null. Each usage appends its material name, a space,
                    // its amount and ";", with no space before the next entry.
                    if (ongoing.realmGet$material_usages() != null) {
                        content = "";
                        RealmList<MaterialUsage> materialUsages = ongoing.realmGet$material_usages();
                        for(MaterialUsage materialUsage : materialUsages) {
                            content += materialUsage.realmGet$material().realmGet$name() + " ";
                            content += materialUsage.realmGet$amount() + ";";
                        }
                    }
                }
            } else if (weldevelFolder.getFolderTypeName().equals("AGRI_MATERIAL_USAGE")) {
                if (ongoing != null) {
                    // Builds the same text as DEFAULT_MATERIAL_USAGE from the same usage list.
                    if (ongoing.realmGet$material_usages() != null) {
                        content = "";
                        RealmList<MaterialUsage> materialUsages = ongoing.realmGet$material_usages();
                        for(MaterialUsage materialUsage : materialUsages) {
                            content += materialUsage.realmGet$material().realmGet$name() + " ";
                            content += materialUsage.realmGet$amount() + ";";
                        }
                    }
                }
            } else if (weldevelFolder.getFolderTypeName().equals("PRODUCTION")) {
                if (ongoing != null) {
                    if (ongoing.realmGet$material_usages() != null) {
                        content = "";
                        RealmList<MaterialUsage> materialUsages = ongoing.realmGet$material_usages();
                        for(MaterialUsage materialUsage : materialUsages) {
                            // Only inbound usages are listed; if none are inbound the folder shows
                            // "" rather than null.
                            if(materialUsage.realmGet$is_inbound()) {
                                content += materialUsage.realmGet$material().realmGet$name() + " ";
                                content += materialUsage.realmGet$amount() + ";";
                            }
                        }
                    }
                }
            } else if (weldevelFolder.getFolderTypeName().equals("ADDITIONAL")) {
                // The description text is shown as it is, with no trimming or shortening here.
                if (ongoing.realmGet$description() != null) {
                    content = ongoing.realmGet$description();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("BRIGADE")) {
                // The brigade folder shows a fixed prompt rather than member names, whatever the
                // workdone's brigade holds.
                if (ongoing != null) {
                    // Just signal that the user should tap the folder to view the brigade.
                    content = "- TAP TO VIEW -";
                }
            } else if (weldevelFolder.getFolderTypeName().equals("DEFAULT_WORKOBJECT")) {
                if (ongoing.realmGet$workobject() != null) {
                    // Unlike the bundle branch, the workdone's workobject is shown through
                    // getDisplayName, for both workobject folder types.
                    content = ongoing.realmGet$workobject().getDisplayName();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("AGRIFIELD_WORKOBJECT")) {
                if (ongoing.realmGet$workobject() != null) {
                    content = ongoing.realmGet$workobject().getDisplayName();
                }
            }
        }




        // Null comes back for unknown types and absent fields alike, so callers cannot tell the
        // two apart.
        return content;

    }


    /**
     * Looks the translation key up in the TranslationMapping singleton and falls back to the raw
     * type name, such as "WORKTYPE", when no translation is found.
     */
    public String getFolderTitle(WeldevelFolder weldevelFolder) {
        String translationKey = weldevelFolder.getFolderTypeTranslationKey();
        String translation = TranslationMapping.getInstance().getTranslationForKey(translationKey);
        if(translation == null) {
            return weldevelFolder.getFolderTypeName();
        }
        else {
            return translation;
        }

    }

}
