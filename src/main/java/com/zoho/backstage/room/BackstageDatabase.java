package com.zoho.backstage.room;

import unnamed.AppDatabase;
import unnamed.BaseEventDao;
import unnamed.Dao01;
import unnamed.Dao02;
import unnamed.Dao03;
import unnamed.Dao04;
import unnamed.Dao05;
import unnamed.Dao06;
import unnamed.Dao07;
import unnamed.Dao08;
import unnamed.Dao10;
import unnamed.Dao12;
import unnamed.Dao13;
import unnamed.Dao14;
import unnamed.Dao15;
import unnamed.Dao16;
import unnamed.Dao17;
import unnamed.Dao18;
import unnamed.Dao19;
import unnamed.Dao20;
import unnamed.Dao21;
import unnamed.Dao22;
import unnamed.Dao23;
import unnamed.Dao24;
import unnamed.Dao25;
import unnamed.Dao26;
import unnamed.Dao27;
import unnamed.Dao28;
import unnamed.Dao30;
import unnamed.Dao31;
import unnamed.Dao32;
import unnamed.Dao33;
import unnamed.Dao34;
import unnamed.Dao35;
import unnamed.Dao36;
import unnamed.Dao37;
import unnamed.Dao38;
import unnamed.Dao40;
import unnamed.Dao41;
import unnamed.Dao42;
import unnamed.Dao44;
import unnamed.Dao45;
import unnamed.Dao46;
import unnamed.Dao47;
import unnamed.Dao48;
import unnamed.Dao49;
import unnamed.Dao50;
import unnamed.Dao51;
import unnamed.Dao52;
import unnamed.Dao53;
import unnamed.Dao54;
import unnamed.Dao55;
import unnamed.Dao56;
import unnamed.Dao57;
import unnamed.Dao58;
import unnamed.Dao59;
import unnamed.Dao60;
import unnamed.Dao61;
import unnamed.Dao62;
import unnamed.Dao63;
import unnamed.Dao64;
import unnamed.Dao65;
import unnamed.Dao66;
import unnamed.Dao67;
import unnamed.Dao68;
import unnamed.Dao69;
import unnamed.Dao71;
import unnamed.Dao72;
import unnamed.EventFlagsDao;
import unnamed.FlagStore;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.SessionDao;
import unnamed.StringCommandBase;
import unnamed.UserDao;

/**
 * Abstract Room database stored in backstage.db. BackstageDatabaseFactory builds the concrete
 * instance, and code outside these files calls each getter to reach its DAO.
 */
public abstract class BackstageDatabase extends AppDatabase
{

    /**
     * Access point for the single shared database, e.g. BackstageDatabase.holder.getInstance().
     */
    public static final InstanceHolder holder = new InstanceHolder();
    /**
     * Built at most once, on the first getValue call, by BackstageDatabaseFactory.invoke. Later
     * calls return that same object.
     */
    public static final Lazy instance = (Lazy) LazyKt.lazy(BackstageDatabaseFactory.INSTANCE);

    /**
     * Each getter returns one DAO. The number in the getter name is how callers find it, so
     * renaming a getter breaks every caller.
     */
    public abstract Dao01 getDao01();

    public abstract Dao02 getDao02();

    public abstract Dao03 getDao03();

    public abstract Dao04 getDao04();

    public abstract Dao05 getDao05();

    public abstract Dao06 getDao06();

    public abstract Dao07 getDao07();

    public abstract Dao08 getDao08();

    /**
     * Some getters return types that do not follow the DaoNN pattern: 09, 11, 29, 39, 43 and 70.
     * Searching by type number will not find these.
     */
    public abstract BaseEventDao getDao09();

    public abstract Dao10 getDao10();

    public abstract EventFlagsDao getDao11();

    public abstract Dao12 getDao12();

    public abstract Dao13 getDao13();

    public abstract Dao14 getDao14();

    public abstract Dao15 getDao15();

    public abstract Dao16 getDao16();

    public abstract Dao17 getDao17();

    public abstract Dao18 getDao18();

    public abstract Dao19 getDao19();

    public abstract Dao20 getDao20();

    public abstract Dao21 getDao21();

    public abstract Dao22 getDao22();

    public abstract Dao23 getDao23();

    public abstract Dao24 getDao24();

    public abstract Dao25 getDao25();

    public abstract Dao26 getDao26();

    public abstract Dao27 getDao27();

    public abstract Dao28 getDao28();

    public abstract StringCommandBase getDao29();

    public abstract Dao30 getDao30();

    public abstract Dao31 getDao31();

    public abstract Dao32 getDao32();

    public abstract Dao33 getDao33();

    public abstract Dao34 getDao34();

    public abstract Dao35 getDao35();

    public abstract Dao36 getDao36();

    public abstract Dao37 getDao37();

    public abstract Dao38 getDao38();

    public abstract FlagStore getDao39();

    public abstract Dao40 getDao40();

    public abstract Dao41 getDao41();

    public abstract Dao42 getDao42();

    public abstract SessionDao getDao43();

    public abstract Dao44 getDao44();

    public abstract Dao45 getDao45();

    public abstract Dao46 getDao46();

    public abstract Dao47 getDao47();

    public abstract Dao48 getDao48();

    public abstract Dao49 getDao49();

    public abstract Dao50 getDao50();

    public abstract Dao51 getDao51();

    public abstract Dao52 getDao52();

    public abstract Dao53 getDao53();

    public abstract Dao54 getDao54();

    public abstract Dao55 getDao55();

    public abstract Dao56 getDao56();

    public abstract Dao57 getDao57();

    public abstract Dao58 getDao58();

    public abstract Dao59 getDao59();

    public abstract Dao60 getDao60();

    public abstract Dao61 getDao61();

    public abstract Dao62 getDao62();

    public abstract Dao63 getDao63();

    public abstract Dao64 getDao64();

    public abstract Dao65 getDao65();

    public abstract Dao66 getDao66();

    public abstract Dao67 getDao67();

    public abstract Dao68 getDao68();

    public abstract Dao69 getDao69();

    public abstract UserDao getDao70();

    public abstract Dao71 getDao71();

    public abstract Dao72 getDao72();

    public static final class InstanceHolder {

        /**
         * Every call returns the one lazily built database, so all callers share it.
         */
        public final BackstageDatabase getInstance() {
            // This cast holds because the factory builds BackstageDatabase.class.
            return (BackstageDatabase) BackstageDatabase.instance.getValue();
        }
    }
}
