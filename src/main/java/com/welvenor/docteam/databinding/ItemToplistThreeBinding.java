/*
 * Shows up to three ToplistEntity entries in one row of 22 views, and attaches a single click
 * listener to all three entry buttons. Each entry gets an avatar, nickname, name, total_num, a
 * "v"-prefixed level and a crown icon. The setters store a value, set its bit in mDirtyFlags under
 * the object lock and request a rebind. The entity setters also register the entity, so a
 * whole-object change reported through onFieldChange sets the same bit. executeBindings later
 * takes and clears those bits in one locked step, recomputes only the entries whose bit or the
 * invalidate-all bit 0x10 is set, and writes the results to that entry's views. Instances come
 * from the public constructor or from the static inflate and bind helpers, and bind checks the
 * root view's tag before constructing.
 */
package com.welvenor.docteam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.model.data.ToplistEntity;

import com.welvenor.docteam.R;

import obnovel.ui.widget.BindingUtils;

/**
 * Bits of mDirtyFlags are assigned as 0x1 for topTwo, 0x2 for topOne, 0x4 for topThree, 0x8 for
 * the click listener, and 0x10 to force every group. Every higher bit appears only in the local
 * copy inside executeBindings, where it marks which side of a level test was taken.
 */
public class ItemToplistThreeBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because this layout has no included layouts, so mapBindings has no include entries to
     * resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Also null, so mapBindings finds each of the 22 views through its binding tag rather than
        // through a separate id table.
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    public final android.widget.LinearLayout btOne;
    @NonNull
    public final android.widget.LinearLayout btThree;
    @NonNull
    public final android.widget.LinearLayout btTwo;
    @NonNull
    public final android.widget.ImageView ivHeroOneIcon;
    @NonNull
    public final android.widget.ImageView ivHeroThreeIcon;
    @NonNull
    public final android.widget.ImageView ivHeroTwoIcon;
    @NonNull
    public final android.widget.LinearLayout layoutDoctorHero;
    /**
     * The level texts and crown images are private, so only executeBindings writes to them; the
     * other views are public fields that callers can reach directly.
     */
    @NonNull
    private final android.widget.TextView tvOneLevel;
    @NonNull
    private final android.widget.ImageView ivThreeCrown;
    @NonNull
    private final android.widget.ImageView ivTwoCrown;
    @NonNull
    private final android.widget.TextView tvThreeLevel;
    @NonNull
    private final android.widget.TextView tvTwoLevel;
    @NonNull
    private final android.widget.ImageView ivOneCrown;
    @NonNull
    public final android.widget.TextView tvHeroOneName;
    @NonNull
    public final android.widget.TextView tvHeroOneServerNum;
    @NonNull
    public final android.widget.TextView tvHeroOneSubjectName;
    @NonNull
    public final android.widget.TextView tvHeroThreeName;
    @NonNull
    public final android.widget.TextView tvHeroThreeServerNum;
    @NonNull
    public final android.widget.TextView tvHeroThreeSubjectName;
    @NonNull
    public final android.widget.TextView tvHeroTwoName;
    @NonNull
    public final android.widget.TextView tvHeroTwoServerNum;
    @NonNull
    public final android.widget.TextView tvHeroTwoSubjectName;
    // variables
    @Nullable
    private ToplistEntity mTopTwo;
    /**
     * Each entity field is read only during executeBindings. Assigning it without its setter would
     * skip both the dirty bit and the observer registration, so the views would not change.
     */
    @Nullable
    private ToplistEntity mTopOne;
    @Nullable
    private ToplistEntity mTopThree;
    /**
     * One listener shared by btOne, btTwo and btThree. It is not observable, so it takes no
     * registration slot.
     */
    @Nullable
    private android.view.View.OnClickListener mOnclick;

    /**
     * The 3 passed to the superclass is the number of observable registration slots, matching
     * local field ids 0, 1 and 2 in the entity setters and onFieldChange. mapBindings walks root
     * and returns the 22 tagged views, each at the index given by its tag.
     */
    public ItemToplistThreeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btOne = (android.widget.LinearLayout) bindings[8];
        // Every view found by tag has that tag cleared right after lookup, which removes the
        // marker mapBindings used; the same two-step pattern repeats for all 22 views.
        this.btOne.setTag(null);
        this.btThree = (android.widget.LinearLayout) bindings[15];
        this.btThree.setTag(null);
        this.btTwo = (android.widget.LinearLayout) bindings[1];
        this.btTwo.setTag(null);
        this.ivHeroOneIcon = (android.widget.ImageView) bindings[10];
        this.ivHeroOneIcon.setTag(null);
        this.ivHeroThreeIcon = (android.widget.ImageView) bindings[17];
        this.ivHeroThreeIcon.setTag(null);
        this.ivHeroTwoIcon = (android.widget.ImageView) bindings[3];
        this.ivHeroTwoIcon.setTag(null);
        // Index 0 holds the tagged root of the layout, so layoutDoctorHero is the outer container
        // the other views sit in.
        this.layoutDoctorHero = (android.widget.LinearLayout) bindings[0];
        this.layoutDoctorHero.setTag(null);
        this.tvOneLevel = (android.widget.TextView) bindings[13];
        this.tvOneLevel.setTag(null);
        this.ivThreeCrown = (android.widget.ImageView) bindings[16];
        this.ivThreeCrown.setTag(null);
        this.ivTwoCrown = (android.widget.ImageView) bindings[2];
        this.ivTwoCrown.setTag(null);
        this.tvThreeLevel = (android.widget.TextView) bindings[20];
        this.tvThreeLevel.setTag(null);
        this.tvTwoLevel = (android.widget.TextView) bindings[6];
        this.tvTwoLevel.setTag(null);
        this.ivOneCrown = (android.widget.ImageView) bindings[9];
        this.ivOneCrown.setTag(null);
        this.tvHeroOneName = (android.widget.TextView) bindings[11];
        this.tvHeroOneName.setTag(null);
        this.tvHeroOneServerNum = (android.widget.TextView) bindings[14];
        this.tvHeroOneServerNum.setTag(null);
        this.tvHeroOneSubjectName = (android.widget.TextView) bindings[12];
        this.tvHeroOneSubjectName.setTag(null);
        this.tvHeroThreeName = (android.widget.TextView) bindings[18];
        this.tvHeroThreeName.setTag(null);
        this.tvHeroThreeServerNum = (android.widget.TextView) bindings[21];
        this.tvHeroThreeServerNum.setTag(null);
        this.tvHeroThreeSubjectName = (android.widget.TextView) bindings[19];
        this.tvHeroThreeSubjectName.setTag(null);
        this.tvHeroTwoName = (android.widget.TextView) bindings[4];
        this.tvHeroTwoName.setTag(null);
        this.tvHeroTwoServerNum = (android.widget.TextView) bindings[7];
        this.tvHeroTwoServerNum.setTag(null);
        this.tvHeroTwoSubjectName = (android.widget.TextView) bindings[5];
        this.tvHeroTwoSubjectName.setTag(null);
        // Attaches this binding to the root view, so a later lookup from that view, such as
        // DataBindingUtil.getBinding, returns this object.
        setRootTag(root);
        // Marks everything dirty so that the first pass fills every view even before any variable
        // is set. With all three entities still null, each entry button comes out INVISIBLE and
        // each level text reads "v".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x10 alone is enough because every group mask used in
                // executeBindings (0x11, 0x12, 0x14 and 0x18) contains it. Called from the
                // constructor, this also replaces the all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it here, so several changes made before the
        // next pass are applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one group has not yet been written to its views,
            // including a bit set by a setter or by onFieldChange after the last pass cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setTopTwo((ToplistEntity) variable);
        }
        else if (9 == variableId) {
            setTopOne((ToplistEntity) variable);
        }
        else if (10 == variableId) {
            setTopThree((ToplistEntity) variable);
        }
        else if (6 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopTwo(@Nullable ToplistEntity TopTwo) {
        // Moves slot 0 to the new entity, so the previous one stops reporting to this binding and
        // the new one, if not null, starts. Passing null only drops the old registration.
        updateRegistration(0, TopTwo);
        this.mTopTwo = TopTwo;
        synchronized(this) {
            // Bit 0x1 opens the topTwo block in executeBindings. The lock keeps this OR from
            // interleaving with the read-and-clear done there.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id setVariable accepts for topTwo, so anything observing this
        // binding learns that the value changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public ToplistEntity getTopTwo() {
        return mTopTwo;
    }
    public void setTopOne(@Nullable ToplistEntity TopOne) {
        // Slot 1 and bit 0x2 belong to topOne; the steps run in the same order as in setTopTwo.
        updateRegistration(1, TopOne);
        this.mTopOne = TopOne;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public ToplistEntity getTopOne() {
        return mTopOne;
    }
    public void setTopThree(@Nullable ToplistEntity TopThree) {
        // Slot 2 and bit 0x4 belong to topThree.
        updateRegistration(2, TopThree);
        this.mTopThree = TopThree;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public ToplistEntity getTopThree() {
        return mTopThree;
    }
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        // No updateRegistration, since a listener has no properties to watch. Bit 0x8 alone makes
        // the next pass reassign it to all three buttons.
        this.mOnclick = Onclick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnclick() {
        return mOnclick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopTwo((ToplistEntity) object, fieldId);
            case 1 :
                return onChangeTopOne((ToplistEntity) object, fieldId);
            case 2 :
                return onChangeTopThree((ToplistEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopTwo(ToplistEntity TopTwo, int fieldId) {
        // Only field id 0 marks the group dirty. A report naming any other property id returns
        // false, and the views keep their old values until the entity reports field id 0 or is set
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopOne(ToplistEntity TopOne, int fieldId) {
        // Same rule as for topTwo, setting topOne's bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopThree(ToplistEntity TopThree, int fieldId) {
        // Same rule again, setting topThree's bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setter that runs during this pass sets a
        // fresh bit and causes another pass, instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToplistEntity topTwo = mTopTwo;
        ToplistEntity topOne = mTopOne;
        ToplistEntity topThree = mTopThree;
        android.view.View.OnClickListener onclick = mOnclick;

        // These defaults apply to a null entity: null strings, level 0 and false tests. A missing
        // entry therefore gets empty texts, the level text "v", an invisible button and an
        // invisible crown.
        java.lang.String topTwoName = null;
        java.lang.String topTwoTotalNum = null;
        java.lang.String topTwoLevel = null;
        java.lang.String topTwoNickname = null;
        java.lang.String topTwoHeadUrl = null;
        int topTwoMyLevel = 0;
        boolean topTwoLevelNull = false;
        boolean topTwoMyLevel6 = false;
        boolean topTwoMyLevel7 = false;
        boolean topTwoMyLevel8 = false;
        boolean topTwoMyLevel9 = false;
        boolean topTwoMyLevel10 = false;
        boolean topTwoMyLevel6Or7 = false;
        boolean topTwoMyLevel6To8 = false;
        int topTwoVisibility = 0;
        int topTwoCrownVisibility = 0;
        java.lang.String topTwoLevelText = null;
        android.graphics.drawable.Drawable topTwoGoldOrCopper = null;
        android.graphics.drawable.Drawable topTwoCrown = null;

        java.lang.String topOneName = null;
        java.lang.String topOneTotalNum = null;
        java.lang.String topOneLevel = null;
        java.lang.String topOneNickname = null;
        java.lang.String topOneHeadUrl = null;
        int topOneMyLevel = 0;
        boolean topOneLevelNull = false;
        boolean topOneMyLevel6 = false;
        boolean topOneMyLevel7 = false;
        boolean topOneMyLevel8 = false;
        boolean topOneMyLevel9 = false;
        boolean topOneMyLevel10 = false;
        boolean topOneMyLevel6Or7 = false;
        boolean topOneMyLevel6To8 = false;
        int topOneVisibility = 0;
        int topOneCrownVisibility = 0;
        java.lang.String topOneLevelText = null;
        android.graphics.drawable.Drawable topOneGoldOrCopper = null;
        android.graphics.drawable.Drawable topOneCrown = null;

        java.lang.String topThreeName = null;
        java.lang.String topThreeTotalNum = null;
        java.lang.String topThreeLevel = null;
        java.lang.String topThreeNickname = null;
        java.lang.String topThreeHeadUrl = null;
        int topThreeMyLevel = 0;
        boolean topThreeLevelNull = false;
        boolean topThreeMyLevel6 = false;
        boolean topThreeMyLevel7 = false;
        boolean topThreeMyLevel8 = false;
        boolean topThreeMyLevel9 = false;
        boolean topThreeMyLevel10 = false;
        boolean topThreeMyLevel6Or7 = false;
        boolean topThreeMyLevel6To8 = false;
        int topThreeVisibility = 0;
        int topThreeCrownVisibility = 0;
        java.lang.String topThreeLevelText = null;
        android.graphics.drawable.Drawable topThreeGoldOrCopper = null;
        android.graphics.drawable.Drawable topThreeCrown = null;

        // Entered when topTwo was set, reported changed, or everything was invalidated. If topTwo
        // is null no getter runs and every derived value below comes from the defaults.
        if ((dirtyFlags & 0x11L) != 0) {
                if (topTwo != null) {
                    // read topTwo.name
                    topTwoName = topTwo.getName();
                    // read topTwo.total_num
                    topTwoTotalNum = topTwo.getTotal_num();
                    // read topTwo.level
                    topTwoLevel = topTwo.getLevel();
                    // read topTwo.nickname
                    topTwoNickname = topTwo.getNickname();
                    // read topTwo.head_url
                    topTwoHeadUrl = topTwo.getHead_url();
                    // read topTwo.myLevel
                    topTwoMyLevel = topTwo.getMyLevel();
                }

                // read topTwo == null
                boolean topTwoNull = (topTwo) == (null);
            // The bits ORed into the local dirtyFlags from here on never reach mDirtyFlags. They
            // only record the outcome of each test so that later blocks run a further comparison
            // only when the earlier one failed.
            if((dirtyFlags & 0x11L) != 0) {
                if(topTwoNull) {
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000000L;
                }
            }

                // read topTwo.level == null
                topTwoLevelNull = (topTwoLevel) == (null);
                // read topTwo.myLevel == 6
                topTwoMyLevel6 = (topTwoMyLevel) == (6);
                // read topTwo.myLevel > 3
                boolean topTwoMyLevelGT3 = (topTwoMyLevel) > (3);
                // read topTwo == null ? INVISIBLE : VISIBLE
                topTwoVisibility = topTwoNull ? View.INVISIBLE : View.VISIBLE;
            if((dirtyFlags & 0x11L) != 0) {
                if(topTwoLevelNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // Bit 0x80 is set only when topTwo's level is not 6, and it opens the level 7 test
            // further down. The tests form a chain that stops at the first match.
            if((dirtyFlags & 0x11L) != 0) {
                if(topTwoMyLevel6) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // The crown is shown only for levels 4 and up; for example, level 3 gives INVISIBLE
            // and level 4 gives VISIBLE.
            if((dirtyFlags & 0x11L) != 0) {
                if(topTwoMyLevelGT3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read topTwo.myLevel > 3 ? VISIBLE : INVISIBLE
                topTwoCrownVisibility = topTwoMyLevelGT3 ? View.VISIBLE : View.INVISIBLE;
        }
        // Same derivation as the topTwo block, applied to topOne with its own gate bits.
        if ((dirtyFlags & 0x12L) != 0) {
                if (topOne != null) {
                    // read topOne.head_url
                    topOneHeadUrl = topOne.getHead_url();
                    // read topOne.total_num
                    topOneTotalNum = topOne.getTotal_num();
                    // read topOne.myLevel
                    topOneMyLevel = topOne.getMyLevel();
                    // read topOne.nickname
                    topOneNickname = topOne.getNickname();
                    // read topOne.level
                    topOneLevel = topOne.getLevel();
                    // read topOne.name
                    topOneName = topOne.getName();
                }

                // read topOne == null
                boolean topOneNull = (topOne) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(topOneNull) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }

                // read topOne.myLevel == 6
                topOneMyLevel6 = (topOneMyLevel) == (6);
                // read topOne.myLevel > 3
                boolean topOneMyLevelGT3 = (topOneMyLevel) > (3);
                // read topOne.level == null
                topOneLevelNull = (topOneLevel) == (null);
                // read topOne == null ? INVISIBLE : VISIBLE
                topOneVisibility = topOneNull ? View.INVISIBLE : View.VISIBLE;
            if((dirtyFlags & 0x12L) != 0) {
                // For topOne the not-6 branch sets 0x200, which gates the level 7 test below.
                if(topOneMyLevel6) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(topOneMyLevelGT3) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(topOneLevelNull) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                // read topOne.myLevel > 3 ? VISIBLE : INVISIBLE
                topOneCrownVisibility = topOneMyLevelGT3 ? View.VISIBLE : View.INVISIBLE;
        }
        // Same derivation again for topThree.
        if ((dirtyFlags & 0x14L) != 0) {
                if (topThree != null) {
                    // read topThree.name
                    topThreeName = topThree.getName();
                    // read topThree.level
                    topThreeLevel = topThree.getLevel();
                    // read topThree.myLevel
                    topThreeMyLevel = topThree.getMyLevel();
                    // read topThree.total_num
                    topThreeTotalNum = topThree.getTotal_num();
                    // read topThree.head_url
                    topThreeHeadUrl = topThree.getHead_url();
                    // read topThree.nickname
                    topThreeNickname = topThree.getNickname();
                }

                // read topThree == null
                boolean topThreeNull = (topThree) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(topThreeNull) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }

                // read topThree.level == null
                topThreeLevelNull = (topThreeLevel) == (null);
                // read topThree.myLevel == 6
                topThreeMyLevel6 = (topThreeMyLevel) == (6);
                // read topThree.myLevel > 3
                boolean topThreeMyLevelGT3 = (topThreeMyLevel) > (3);
                // read topThree == null ? INVISIBLE : VISIBLE
                topThreeVisibility = topThreeNull ? View.INVISIBLE : View.VISIBLE;
            if((dirtyFlags & 0x14L) != 0) {
                if(topThreeLevelNull) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                // 0x20000000 is topThree's not-6 gate.
                if(topThreeMyLevel6) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(topThreeMyLevelGT3) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
                // read topThree.myLevel > 3 ? VISIBLE : INVISIBLE
                topThreeCrownVisibility = topThreeMyLevelGT3 ? View.VISIBLE : View.INVISIBLE;
        }
        // Reached only when topTwo's level is not 6. getMyLevel is called again rather than
        // reusing the earlier read, so the result differs only if that getter can return different
        // values between calls.
        if((dirtyFlags & 0x80L) != 0) {
                if (topTwo != null) {
                    // read topTwo.myLevel
                    topTwoMyLevel = topTwo.getMyLevel();
                }

                // read topTwo.myLevel == 7
                topTwoMyLevel7 = (topTwoMyLevel) == (7);
        }
        // Example: level "3" gives "v3", while a null level or a null entity gives just "v",
        // because the null test selects the empty string.
        if((dirtyFlags & 0x11L) != 0) {
                // read "v" + (topTwo.level == null ? "" : topTwo.level)
                topTwoLevelText = ("v") + (topTwoLevelNull ? "" : topTwoLevel);
        }
        if((dirtyFlags & 0x12L) != 0) {
                // read "v" + (topOne.level == null ? "" : topOne.level)
                topOneLevelText = ("v") + (topOneLevelNull ? "" : topOneLevel);
        }
        // topOne's level 7 test, open only after the level 6 test failed.
        if((dirtyFlags & 0x200L) != 0) {
                if (topOne != null) {
                    // read topOne.myLevel
                    topOneMyLevel = topOne.getMyLevel();
                }

                // read topOne.myLevel == 7
                topOneMyLevel7 = (topOneMyLevel) == (7);
        }
        // topThree's level 7 test, open only after its level 6 test failed.
        if((dirtyFlags & 0x20000000L) != 0) {
                if (topThree != null) {
                    // read topThree.myLevel
                    topThreeMyLevel = topThree.getMyLevel();
                }

                // read topThree.myLevel == 7
                topThreeMyLevel7 = (topThreeMyLevel) == (7);
        }
        if((dirtyFlags & 0x14L) != 0) {
                // read "v" + (topThree.level == null ? "" : topThree.level)
                topThreeLevelText = ("v") + (topThreeLevelNull ? "" : topThreeLevel);
        }
        // True for levels 6 and 7. When it is false, bit 0x80000 opens topTwo's level 8 test.
        if((dirtyFlags & 0x11L) != 0) {
                // read topTwo.myLevel == 6 ? true : topTwo.myLevel == 7
                topTwoMyLevel6Or7 = (topTwoMyLevel6) ? (true) : (topTwoMyLevel7);
            if((dirtyFlags & 0x11L) != 0) {
                if(topTwoMyLevel6Or7) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // Same for topOne, where 0x800000000 opens the level 8 test.
        if((dirtyFlags & 0x12L) != 0) {
                // read topOne.myLevel == 6 ? true : topOne.myLevel == 7
                topOneMyLevel6Or7 = (topOneMyLevel6) ? (true) : (topOneMyLevel7);
            if((dirtyFlags & 0x12L) != 0) {
                if(topOneMyLevel6Or7) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
        }
        // Same for topThree, where 0x8000 opens the level 8 test.
        if((dirtyFlags & 0x14L) != 0) {
                // read topThree.myLevel == 6 ? true : topThree.myLevel == 7
                topThreeMyLevel6Or7 = (topThreeMyLevel6) ? (true) : (topThreeMyLevel7);
            if((dirtyFlags & 0x14L) != 0) {
                if(topThreeMyLevel6Or7) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Example: level 8 fails the 6 and 7 tests, arrives here through 0x80 and then 0x80000,
        // and sets topTwoMyLevel8 to true.
        if((dirtyFlags & 0x80000L) != 0) {
                if (topTwo != null) {
                    // read topTwo.myLevel
                    topTwoMyLevel = topTwo.getMyLevel();
                }

                // read topTwo.myLevel == 8
                topTwoMyLevel8 = (topTwoMyLevel) == (8);
        }
        if((dirtyFlags & 0x800000000L) != 0) {
                if (topOne != null) {
                    // read topOne.myLevel
                    topOneMyLevel = topOne.getMyLevel();
                }

                // read topOne.myLevel == 8
                topOneMyLevel8 = (topOneMyLevel) == (8);
        }
        if((dirtyFlags & 0x8000L) != 0) {
                if (topThree != null) {
                    // read topThree.myLevel
                    topThreeMyLevel = topThree.getMyLevel();
                }

                // read topThree.myLevel == 8
                topThreeMyLevel8 = (topThreeMyLevel) == (8);
        }
        // topThree's 6 to 8 result. When it is false, bit 0x800000000000 opens the level 9 test
        // and the gold-or-copper choice.
        if((dirtyFlags & 0x14L) != 0) {
                // read (topThree.myLevel == 6 || == 7) ? true : topThree.myLevel == 8
                topThreeMyLevel6To8 = (topThreeMyLevel6Or7) ? (true) : (topThreeMyLevel8);
            if((dirtyFlags & 0x14L) != 0) {
                if(topThreeMyLevel6To8) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
        }
        // For levels 6, 7 or 8, bit 0x2000000000 stays clear. The level 9, level 10 and
        // gold-or-copper blocks for topTwo are then skipped, and icon_crown_sliver is used
        // instead.
        if((dirtyFlags & 0x11L) != 0) {
                // read (topTwo.myLevel == 6 || == 7) ? true : topTwo.myLevel == 8
                topTwoMyLevel6To8 = (topTwoMyLevel6Or7) ? (true) : (topTwoMyLevel8);
            if((dirtyFlags & 0x11L) != 0) {
                if(topTwoMyLevel6To8) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
        }
        // The same split for topOne, with 0x8000000 opening its later tests.
        if((dirtyFlags & 0x12L) != 0) {
                // read (topOne.myLevel == 6 || == 7) ? true : topOne.myLevel == 8
                topOneMyLevel6To8 = (topOneMyLevel6Or7) ? (true) : (topOneMyLevel8);
            if((dirtyFlags & 0x12L) != 0) {
                if(topOneMyLevel6To8) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        // Example: level 9 sets topTwoMyLevel9 and 0x1000, so the level 10 test is skipped and
        // icon_crown_gold is chosen.
        if((dirtyFlags & 0x2000000000L) != 0) {
                if (topTwo != null) {
                    // read topTwo.myLevel
                    topTwoMyLevel = topTwo.getMyLevel();
                }

                // read topTwo.myLevel == 9
                topTwoMyLevel9 = (topTwoMyLevel) == (9);
            if((dirtyFlags & 0x2000000000L) != 0) {
                if(topTwoMyLevel9) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // topOne's level 9 test, open only when its level is outside 6 to 8.
        if((dirtyFlags & 0x8000000L) != 0) {
                if (topOne != null) {
                    // read topOne.myLevel
                    topOneMyLevel = topOne.getMyLevel();
                }

                // read topOne.myLevel == 9
                topOneMyLevel9 = (topOneMyLevel) == (9);
            if((dirtyFlags & 0x8000000L) != 0) {
                if(topOneMyLevel9) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
        }
        // topThree's level 9 test, under the same condition.
        if((dirtyFlags & 0x800000000000L) != 0) {
                if (topThree != null) {
                    // read topThree.myLevel
                    topThreeMyLevel = topThree.getMyLevel();
                }

                // read topThree.myLevel == 9
                topThreeMyLevel9 = (topThreeMyLevel) == (9);
            if((dirtyFlags & 0x800000000000L) != 0) {
                if(topThreeMyLevel9) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
        }
        // Runs only for a topOne level outside 6 to 9. It reuses topOneMyLevel from the earlier
        // reads instead of calling the getter again.
        if((dirtyFlags & 0x8000000000L) != 0) {
                // read topOne.myLevel == 10
                topOneMyLevel10 = (topOneMyLevel) == (10);
        }
        // topThree's level 10 test, open only when its level is not 9.
        if((dirtyFlags & 0x20000000000L) != 0) {
                // read topThree.myLevel == 10
                topThreeMyLevel10 = (topThreeMyLevel) == (10);
        }
        // topTwo's level 10 test, open only through 0x800, meaning the level is outside 6 to 9.
        if((dirtyFlags & 0x800L) != 0) {
                // read topTwo.myLevel == 10
                topTwoMyLevel10 = (topTwoMyLevel) == (10);
        }
        // Example: level 10 makes this true and picks icon_crown_gold, while level 5, level 0 or
        // anything above 10 ends up with icon_crown_copper. The drawable is loaded through the
        // crown view's resources.
        if((dirtyFlags & 0x2000000000L) != 0) {
                // read topTwo.myLevel == 9 ? true : topTwo.myLevel == 10
                boolean topTwoMyLevel9Or10 = (topTwoMyLevel9) ? (true) : (topTwoMyLevel10);
            if((dirtyFlags & 0x2000000000L) != 0) {
                if(topTwoMyLevel9Or10) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read (topTwo.myLevel == 9 || == 10) ? @drawable/icon_crown_gold : @drawable/icon_crown_copper
                topTwoGoldOrCopper = getDrawableFromResource(ivTwoCrown, topTwoMyLevel9Or10 ? R.drawable.icon_crown_gold : R.drawable.icon_crown_copper);
        }
        // Same gold-or-copper choice for topOne, loaded through ivOneCrown.
        if((dirtyFlags & 0x8000000L) != 0) {
                // read topOne.myLevel == 9 ? true : topOne.myLevel == 10
                boolean topOneMyLevel9Or10 = (topOneMyLevel9) ? (true) : (topOneMyLevel10);
            if((dirtyFlags & 0x8000000L) != 0) {
                if(topOneMyLevel9Or10) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                // read (topOne.myLevel == 9 || == 10) ? @drawable/icon_crown_gold : @drawable/icon_crown_copper
                topOneGoldOrCopper = getDrawableFromResource(ivOneCrown, topOneMyLevel9Or10 ? R.drawable.icon_crown_gold : R.drawable.icon_crown_copper);
        }
        // Same gold-or-copper choice for topThree, loaded through ivThreeCrown.
        if((dirtyFlags & 0x800000000000L) != 0) {
                // read topThree.myLevel == 9 ? true : topThree.myLevel == 10
                boolean topThreeMyLevel9Or10 = (topThreeMyLevel9) ? (true) : (topThreeMyLevel10);
            if((dirtyFlags & 0x800000000000L) != 0) {
                if(topThreeMyLevel9Or10) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // read (topThree.myLevel == 9 || == 10) ? @drawable/icon_crown_gold : @drawable/icon_crown_copper
                topThreeGoldOrCopper = getDrawableFromResource(ivThreeCrown, topThreeMyLevel9Or10 ? R.drawable.icon_crown_gold : R.drawable.icon_crown_copper);
        }
        // Final crown for topOne: icon_crown_sliver for levels 6 to 8, otherwise the
        // gold-or-copper drawable chosen above. Example: level 7 gives icon_crown_sliver, and
        // level 2 gives icon_crown_copper, although that crown stays hidden because 2 is not above
        // 3.
        if((dirtyFlags & 0x12L) != 0) {
                // read topOne.myLevel in 6..8 ? @drawable/icon_crown_sliver : gold or copper crown
                topOneCrown = topOneMyLevel6To8 ? getDrawableFromResource(ivOneCrown, R.drawable.icon_crown_sliver) : topOneGoldOrCopper;
        }
        // Final crown for topTwo, chosen the same way.
        if((dirtyFlags & 0x11L) != 0) {
                // read topTwo.myLevel in 6..8 ? @drawable/icon_crown_sliver : gold or copper crown
                topTwoCrown = topTwoMyLevel6To8 ? getDrawableFromResource(ivTwoCrown, R.drawable.icon_crown_sliver) : topTwoGoldOrCopper;
        }
        // Final crown for topThree, chosen the same way.
        if((dirtyFlags & 0x14L) != 0) {
                // read topThree.myLevel in 6..8 ? @drawable/icon_crown_sliver : gold or copper crown
                topThreeCrown = topThreeMyLevel6To8 ? getDrawableFromResource(ivThreeCrown, R.drawable.icon_crown_sliver) : topThreeGoldOrCopper;
        }
        // Mask 0x18 runs on a new listener or a full invalidate. The same listener goes onto all
        // three buttons, so any difference between entries has to come from the clicked view it
        // receives. A null listener removes the handlers.
        if((dirtyFlags & 0x18L) != 0) {
                // read onclick
                this.btOne.setOnClickListener(onclick);
                // read onclick
                this.btThree.setOnClickListener(onclick);
                // read onclick
                this.btTwo.setOnClickListener(onclick);
        }
        // A null topOne hides btOne with INVISIBLE, which keeps its space in the row so the other
        // two entries do not move. The text setters receive null strings in that case.
        if((dirtyFlags & 0x12L) != 0) {
                // read topOne == null ? INVISIBLE : VISIBLE
                this.btOne.setVisibility(topOneVisibility);
                // read topOne.head_url
                BindingUtils.setCircleImg(this.ivHeroOneIcon, topOneHeadUrl);
                // read "v" + topOne.level
                TextViewBindingAdapter.setText(this.tvOneLevel, topOneLevelText);
                // The drawable is assigned even when the crown is hidden below; for levels 3 and
                // under it is copper but not shown.
                ImageViewBindingAdapter.setImageDrawable(this.ivOneCrown, topOneCrown);
                // read topOne.myLevel > 3 ? VISIBLE : INVISIBLE
                this.ivOneCrown.setVisibility(topOneCrownVisibility);
                // read topOne.nickname
                TextViewBindingAdapter.setText(this.tvHeroOneName, topOneNickname);
                // read topOne.total_num
                TextViewBindingAdapter.setText(this.tvHeroOneServerNum, topOneTotalNum);
                // read topOne.name
                TextViewBindingAdapter.setText(this.tvHeroOneSubjectName, topOneName);
        }
        // Writes topThree's values, with the same hiding rule as topOne.
        if((dirtyFlags & 0x14L) != 0) {
                // read topThree == null ? INVISIBLE : VISIBLE
                this.btThree.setVisibility(topThreeVisibility);
                // read topThree.head_url
                BindingUtils.setCircleImg(this.ivHeroThreeIcon, topThreeHeadUrl);
                // Assigned before visibility, as for the other entries.
                ImageViewBindingAdapter.setImageDrawable(this.ivThreeCrown, topThreeCrown);
                // read topThree.myLevel > 3 ? VISIBLE : INVISIBLE
                this.ivThreeCrown.setVisibility(topThreeCrownVisibility);
                // read "v" + topThree.level
                TextViewBindingAdapter.setText(this.tvThreeLevel, topThreeLevelText);
                // read topThree.nickname
                TextViewBindingAdapter.setText(this.tvHeroThreeName, topThreeNickname);
                // read topThree.total_num
                TextViewBindingAdapter.setText(this.tvHeroThreeServerNum, topThreeTotalNum);
                // read topThree.name
                TextViewBindingAdapter.setText(this.tvHeroThreeSubjectName, topThreeName);
        }
        // Writes topTwo's values, with the same hiding rule.
        if((dirtyFlags & 0x11L) != 0) {
                // read topTwo == null ? INVISIBLE : VISIBLE
                this.btTwo.setVisibility(topTwoVisibility);
                // read topTwo.head_url
                BindingUtils.setCircleImg(this.ivHeroTwoIcon, topTwoHeadUrl);
                // Assigned before visibility, as for the other entries.
                ImageViewBindingAdapter.setImageDrawable(this.ivTwoCrown, topTwoCrown);
                // read topTwo.myLevel > 3 ? VISIBLE : INVISIBLE
                this.ivTwoCrown.setVisibility(topTwoCrownVisibility);
                // read "v" + topTwo.level
                TextViewBindingAdapter.setText(this.tvTwoLevel, topTwoLevelText);
                // read topTwo.nickname
                TextViewBindingAdapter.setText(this.tvHeroTwoName, topTwoNickname);
                // read topTwo.total_num
                TextViewBindingAdapter.setText(this.tvHeroTwoServerNum, topTwoTotalNum);
                // read topTwo.name
                TextViewBindingAdapter.setText(this.tvHeroTwoSubjectName, topTwoName);
        }
    }

    /**
     * Uses the default component. When a parent is given, LayoutInflater takes layout params from
     * it even if attachToRoot is false.
     */
    @NonNull
    public static ItemToplistThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemToplistThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast expects DataBindingUtil to return this class for item_toplist_three.
        return (ItemToplistThreeBinding) DataBindingUtil.inflate(inflater, R.layout.item_toplist_three, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemToplistThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemToplistThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, and then
        // goes through bind's tag check.
        return bind(inflater.inflate(R.layout.item_toplist_three, null, false), bindingComponent);
    }
    @NonNull
    public static ItemToplistThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemToplistThreeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag that item_toplist_three gives its binding root. Any other
        // view fails here with a RuntimeException that names the tag it found.
        if (!"layout/item_toplist_three_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemToplistThreeBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topTwo
        flag 1 (0x2L): topOne
        flag 2 (0x4L): topThree
        flag 3 (0x8L): onclick
        flag 4 (0x10L): null
    flag mapping end*/
}
