package com.tencent.weworklocal.server;

import com.google.gson.Gson;
import com.tencent.wework.foundation.model.pb.WwUser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the enterprise server's contact service, run in the app's process on
 * stubs/server/contacts.json: the users each viewer sees, friends, favourites, add requests and
 * whether a corp lets its members add outside friends. Nothing goes over the network.
 */
public class ContactServer {

    public static final int OK = 0;
    public static final int ERR_REFUSED = 1;
    public static final int ERR_NO_USER = 2;

    static class Corp {
        long corpId;
        String name;
        boolean allowOutFriend;
    }

    static class Person {
        long remoteId;
        long corpid;
        String name;
        String englishName;
        String avatorUrl;
        long wechat;
    }

    static class Data {
        List<Corp> corps;
        List<Person> users;
        List<Long> wechatBound;
        long[][] friends;
        Map<Long, List<Long>> favorites;
        Map<Long, List<Integer>> refuse;
    }

    private static ContactServer instance;

    private final Data data;
    private final Set<String> friends = new HashSet<>();
    private final Set<String> invites = new HashSet<>();

    public static synchronized ContactServer get() {
        if (instance == null) {
            instance = new ContactServer();
        }
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    private ContactServer() {
        data = new Gson().fromJson(EnterpriseServer.load("contacts"), Data.class);
        for (long[] pair : data.friends) {
            friends.add(pair[0] + ":" + pair[1]);
            friends.add(pair[1] + ":" + pair[0]);
        }
    }

    private Person person(long vid) {
        for (Person person : data.users) {
            if (person.remoteId == vid) {
                return person;
            }
        }
        return null;
    }

    private Corp corp(long corpId) {
        for (Corp corp : data.corps) {
            if (corp.corpId == corpId) {
                return corp;
            }
        }
        return null;
    }

    /**
     * The user as the viewer sees it, or null when there is no such user.
     */
    public synchronized WwUser.User getUser(long viewer, long vid) {
        Person person = person(vid);
        if (person == null) {
            return null;
        }
        WwUser.User user = new WwUser.User();
        user.remoteId = vid;
        user.corpid = person.corpid;
        user.name = person.name;
        user.englishName = person.englishName == null ? "" : person.englishName;
        user.avatorUrl = person.avatorUrl;
        user.extras = new WwUser.UserExtras();
        user.extras.attribute = invites.contains(viewer + ":" + vid) ? 6 : 0;
        Corp corp = corp(person.corpid);
        if (corp != null) {
            user.extras.companyRemark = corp.name.getBytes(StandardCharsets.UTF_8);
        }
        user.extras.contactInfoWx = person.wechat == 0 ? null : getUser(viewer, person.wechat);
        if (user.extras.contactInfoWx != null) {
            user.extras.contactInfoWx.extras.companyRemark = user.extras.companyRemark;
        }
        return user;
    }

    public synchronized boolean isFriend(long a, long b) {
        return friends.contains(a + ":" + b);
    }

    public synchronized List<WwUser.User> getFavorites(long viewer) {
        List<WwUser.User> list = new ArrayList<>();
        List<Long> ids = data.favorites.get(viewer);
        for (long vid : ids == null ? new ArrayList<Long>() : ids) {
            list.add(getUser(viewer, vid));
        }
        return list;
    }

    /**
     * Sends an add request; a user may refuse requests of some add types.
     */
    public synchronized int sendFriendRequest(long from, long to, int addType) {
        if (person(to) == null) {
            return ERR_NO_USER;
        }
        List<Integer> refused = data.refuse.get(to);
        if (refused != null && refused.contains(addType)) {
            return ERR_REFUSED;
        }
        invites.add(from + ":" + to);
        return OK;
    }

    public synchronized boolean allowOutFriend(long corpId) {
        Corp corp = corp(corpId);
        return corp != null && corp.allowOutFriend;
    }

    public synchronized boolean isWechatBound(long vid) {
        return data.wechatBound.contains(vid);
    }
}
