/*
 * Singleton holding the current AppUser and the list of device users. It starts with one generated
 * placeholder user and an app user whose id is 0. Placeholder users live in a separate id-keyed
 * table and can be created on demand. setAppUser rebuilds the device-user list from that table,
 * and the self and shared queries split the current list on getIsMyself.
 */
package com.brinerex.ap.refresh_ble_sdk;

import com.brinerex.ap.refresh_ble_sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class UserManager extends BaseManager {
    /**
     * Declared as BaseManager, so getInstance casts it back to UserManager.
     */
    private static volatile BaseManager sInstance = null;
    private List<DeviceUser> mDeviceUsers = new ArrayList<>();

    /**
     * Placeholder users by id; entries added here are not put into mDeviceUsers automatically.
     */
    private Hashtable<Long, DeviceUser> mFakeUserList = new Hashtable<>();

    /**
     * Field initializers run before this body, so both collections exist when the placeholder user
     * is created and added.
     */
    private UserManager() {
        init();

        mLatestAppUserID = 0;

        genFakeUserById(95271);
        mDeviceUsers.add(getFakeUserById(95271));

        mAppUser = new AppUser();
        mAppUser.setUserId(mLatestAppUserID);
    }
    public static UserManager getInstance() {
        if(sInstance == null) {
            synchronized (UserManager.class) {
                if(sInstance == null) {
                    sInstance = new UserManager();
                }
            }
        }

        return (UserManager) sInstance;
    }

    @Override
    public void init() {


    }

    @Override
    public void drop() {
        mDeviceUsers.clear();
        mFakeUserList.clear();
        mAppUser = null;
    }

    /**
     * Returns the stored placeholder for the id, or creates, stores and returns a new one, so
     * repeated calls with one id give the same object.
     */
    public DeviceUser genFakeUserById(long id) {
        DeviceUser deviceUser = getFakeUserById(id);
        if(deviceUser == null) {
            deviceUser = new FakeDeviceUser();
            deviceUser.setDeviceUserId(id);
            mFakeUserList.put(id, deviceUser);
        }
        return deviceUser;
    }

    /**
     * The userId argument is not used; the current app user is returned.
     */
    public AppUser getAppUserFromDB_BaseOnUserId(long userId) {
        return mAppUser;
    }


    public AppUser getCurrentAppUser() {
        LogUtil.d(TAG, " app user is null ? -> " + (mAppUser == null));
        return mAppUser;
    }

    /**
     * Returns 0 when no app user is set, e.g. after drop().
     */
    public long getCurrentAppUserId() {
        if(mAppUser != null) {
            return mAppUser.getUserId();
        }

        LogUtil.d(TAG, "Error -> Current app user is not exist!");
        return 0;
    }

    /**
     * Returns the live list, so changes made by a caller change the manager's state.
     */
    public List<DeviceUser> getDefaultDeviceUsers() {
        return mDeviceUsers;
    }

    /**
     * Only a non-null app user with an id above 0 gets a copy of all placeholder users; otherwise
     * the list is empty. Example: passing the initial app user (id 0) gives an empty list.
     */
    public List<DeviceUser> getDeviceUsersAffiliateToAppUser(AppUser appUser) {
        List<DeviceUser> deviceUsers = new ArrayList<>();
        if (appUser != null && (appUser.getUserId() > 0)) {
            deviceUsers = new ArrayList<>((mFakeUserList.values()));
        }

        return deviceUsers;
    }

    public DeviceUser getFakeUserById(long id) {
        return mFakeUserList.get(id);
    }


    public List<DeviceUser> getSelfBelongsDeviceUsers() {
        LogUtil.d(TAG, " ---> CC " + mDeviceUsers.size());
        List<DeviceUser> selfUsers = new ArrayList<>();
        List<DeviceUser> users = getDefaultDeviceUsers();
        for(DeviceUser user : users) {
            LogUtil.d(TAG, " ---> " + user);
            // A user counts as self only when getIsMyself returns exactly 1; getSharedDeviceUsers
            // takes all the others, so the two lists partition the current users.
            if(user.getIsMyself() == 1) {
                selfUsers.add(user);
            }
        }
        return selfUsers;
    }

    public List<DeviceUser> getSharedDeviceUsers() {
        List<DeviceUser> shareUsers = new ArrayList<>();
        List<DeviceUser> users = getDefaultDeviceUsers();
        for(DeviceUser user : users) {
            if(user.getIsMyself() != 1) {
                shareUsers.add(user);
            }
        }
        return shareUsers;
    }

    public DeviceUser getUserByID(long userID) {
        return getUserByID(userID, false);
    }


    /**
     * @param targetDUid
     * @return True 表示存在当前 DeviceUserId in DeviceUserId List, false 表示不存在
     */
    public boolean isDUserIdInCurrentDUidList(long targetDUid) {
        for(DeviceUser du_iter : mDeviceUsers) {
            LogUtil.d(TAG, "targetDUid -> " + targetDUid + ", cmp -> " + du_iter.getDeviceUserId());
            if(du_iter.getDeviceUserId() == targetDUid) {
                return true;
            }
        }

        return false;
    }

    public void refreshDeviceUsersListAsync() {
        // Returns without changes, because updateDeviceUserList just returns the current list.
        updateDeviceUserList(mAppUser);
    }


    /**
     * Replaces the device-user list as well. Example: an app user with id 0 clears it, including
     * the initial placeholder user.
     */
    public void setAppUser(AppUser appUser) {
        mAppUser = appUser;
        mDeviceUsers = getDeviceUsersAffiliateToAppUser(appUser);
    }

    public List<DeviceUser> updateDeviceUserList(AppUser appUser) {
        return mDeviceUsers;
    }

    private AppUser mAppUser;

    private long mLatestAppUserID;

    /**
     * Linear search of the current list. When a placeholder is created for a missing id, it goes
     * only into the placeholder table, so a later getUserByID(id) without the flag still returns
     * null.
     */
    public DeviceUser getUserByID(long userID, boolean isCreateFakeIfAbsent) {
        for(DeviceUser dUser : mDeviceUsers) {
            if(dUser.getDeviceUserId() == userID) {
                return dUser;
            }
        }

        return isCreateFakeIfAbsent ? genFakeUserById(userID) : null;
    }


}
