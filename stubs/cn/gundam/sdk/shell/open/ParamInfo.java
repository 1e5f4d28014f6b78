package cn.gundam.sdk.shell.open;

/**
 * Stand-in for the UC game SDK, a billing and sign-in service that no registry serves: the game's
 * id and orientation, handed to initSdk as "gameParams".
 */
public class ParamInfo {
    private int gameId;
    private UCOrientation orientation;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setOrientation(UCOrientation orientation) {
        this.orientation = orientation;
    }
}
